// Stand-in for the Bukkit API (no registry here serves it): only what HMain and standin.Start call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plugin's main class. Its description is read before the subclass's fields are set; its folder is plugins/<name>/. */
public abstract class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description;
	private final File configFile;
	private FileConfiguration config;

	public JavaPlugin() {
		// Reads plugin.yml itself; Bukkit instead requires its plugin class loader, else throws.
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		configFile = new File(new File("plugins", description.getName()), "config.yml");
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The same object every time, loaded from config.yml when that file exists. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				config.load(configFile);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}
}
