// Stand-in for the server that hosts the plugin (no registry here serves one): its console, its
// plugin manager, and loading the plugin that plugin.yml names.
package standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	/** A fresh server, with no listener of an earlier plugin, made the one Bukkit gives. */
	public static StandInServer start() {
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		return server;
	}

	/** Creates the class that plugin.yml names as main, then enables it. */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/** Keeps each @EventHandler method, to be called with every event its parameter accepts. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Public methods only; Bukkit also registers the class's non-public ones.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// A thrown handler stops callEvent; Bukkit logs it and continues.
							throw new IllegalStateException(e);
						}
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : handlers) {
			handler.accept(event);
		}
	}
}
