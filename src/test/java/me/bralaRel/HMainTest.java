/*
 * Loads the plugin that plugin.yml names on a fresh StandInServer for each test. It then checks
 * the console lines printed on enable, the config.yml it saves, and the chat messages a killed
 * player receives. Tests that set owner values write config.yml before the plugin loads, because
 * loading reads and saves that file.
 */
package me.bralaRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import standin.StandInPlayer;
import standin.StandInServer;

/** Each test loads HMain as the stand-in server does, on a fresh server and its own config.yml. */
public class HMainTest {
	/**
	 * This must be the file JavaPlugin derives, plugins/<plugin.yml name>/config.yml, or the
	 * values ownerConfig writes would never be read.
	 */
	private final File config = new File("plugins/HealthMurderer/config.yml");
	private StandInServer server;
	/**
	 * Kept so a test can inspect the death message after every handler has run.
	 */
	private PlayerDeathEvent death;

	@Before
	public void freshServer() {
		// Removes a config saved by an earlier test so that defaults apply. start() also makes a
		// new server the one Bukkit returns, dropping the earlier plugin's listeners.
		config.delete();
		server = StandInServer.start();
	}

	private void ownerConfig(String yaml) throws IOException {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	/** Loads the plugin, then fires the death of Steve, killed by the given killer; gives Steve's messages. */
	private List<String> kill(Player killer) throws ReflectiveOperationException {
		// The plugin loads only here, so any ownerConfig call must come before kill.
		server.loadPlugin();
		// A null killer models a death without a player killer.
		StandInPlayer victim = new StandInPlayer("Steve", 0, killer);
		death = new PlayerDeathEvent(victim, "Steve was slain by Alex");
		server.callEvent(death);
		return victim.received;
	}

	private List<String> killedByAlex(double health) throws ReflectiveOperationException {
		return kill(new StandInPlayer("Alex", health, null));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void enablingWritesDefaultsKeepsOwnerValueAndPrintsVersion() throws Exception {
		ownerConfig("HealthMurderer:\n  Manager:\n    Percentage: true\n");
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// The console sender prints to System.out, so it is captured here and restored in finally,
		// even if loading throws.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		try {
			server.loadPlugin();
		} finally {
			System.setOut(out);
		}
		assertEquals("§3§l[§bHealthMurderer§3§l] §aSe activo exitosamente! en la version: §e1.0\n"
				+ "§3§l[§bHealthMurderer§3§l] §aFue desarrollado por §bPluginDev\n", console.toString("UTF-8"));
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.startsWith("# Este plugin fue creador por PluginDev [DevAlias]\n"));
		Map<String, Object> root = (Map<String, Object>) ((Map<String, Object>) new Yaml().load(written)).get("HealthMurderer");
		assertEquals("&3&l[&bHealthMurderer&3&l]", root.get("Prefix"));
		// The owner's Percentage stays true while the missing keys are filled with their defaults,
		// in the order they were added.
		assertEquals("{Percentage=true, Hearts=true, Disable_Default_Message=true}", root.get("Manager").toString());
		assertEquals("{Health_Murderer=<prefix> &b<victim>, &7te ha matado &3<asesino> &7con (&4<health> &7de salud).}",
				root.get("Messages").toString());
	}

	@Test
	public void playerKilledByPlayerGetsKillersHeartsAndDeathMessageIsHidden() throws Exception {
		// 13.4 health is expected as 6 hearts, half of it with the fraction dropped, matching 20
		// giving 10 in the test below.
		assertEquals(Arrays.asList("§3§l[§bHealthMurderer§3§l] §bSteve, §7te ha matado §3Alex §7con (§46§l❤ - §7de salud)."),
				killedByAlex(13.4));
		// Disable_Default_Message defaults to true, so the server's own message is cleared.
		assertNull(death.getDeathMessage());
	}

	@Test
	public void killerAboveTwentyOneGetsOneHeartsPlusLabel() throws Exception {
		// 30 health lies above 21, so the "+" label replaces a plain heart count.
		List<String> received = killedByAlex(30.0);
		assertEquals(1, received.size());
		assertTrue(received.get(0).contains("§l❤§b§l+"));
		assertFalse(received.get(0).contains("5§l❤ -"));
	}

	@Test
	public void percentageModeAloneAndWithHearts() throws Exception {
		ownerConfig("HealthMurderer:\n  Manager:\n    Percentage: true\n    Hearts: false\n");
		List<String> received = killedByAlex(20.0);
		assertEquals(1, received.size());
		assertTrue(received.get(0).contains("(§4100§l% §7de salud)"));

		// A new server is needed, or the first plugin's listener would also answer this death and
		// add its messages.
		server = StandInServer.start();
		ownerConfig("HealthMurderer:\n  Manager:\n    Percentage: true\n    Hearts: true\n");
		received = killedByAlex(20.0);
		// With both modes on, Steve gets two messages: the percentage one first, then the hearts
		// one.
		assertEquals(2, received.size());
		assertTrue(received.get(0).contains("(§4100§l% §7de salud)"));
		assertTrue(received.get(1).contains("(§410§l❤ §7de salud)"));
	}

	@Test
	public void noMessageWithoutPlayerKillerOrPlayerVictim() throws Exception {
		assertTrue(kill(null).isEmpty());
		// The default message is cleared even though no player killed Steve.
		assertNull(death.getDeathMessage());

		StandInPlayer alex = new StandInPlayer("Alex", 20.0, null);
		// The victim is a living entity that is not a player, so Alex, its killer, must get
		// nothing.
		server.callEvent(new EntityDeathEvent(new LivingEntity() {
			public Player getKiller() {
				return alex;
			}

			public double getHealth() {
				return 0;
			}
		}));
		assertTrue(alex.received.isEmpty());
	}

	@Test
	public void deathMessageStaysWhenDefaultMessageIsNotDisabled() throws Exception {
		// Only this key is set; the other keys keep their defaults.
		ownerConfig("HealthMurderer:\n  Manager:\n    Disable_Default_Message: false\n");
		killedByAlex(20.0);
		assertEquals("Steve was slain by Alex", death.getDeathMessage());
	}
}
