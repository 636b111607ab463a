// The start, on the stand-in server: loads and enables the plugin, then one player kills another.
// Arguments: the victim's name, the killer's name, the killer's health.
package standin;

import org.bukkit.event.entity.PlayerDeathEvent;

public class Start {
	public static void main(String[] args) throws Exception {
		StandInServer server = StandInServer.start();
		server.loadPlugin();
		StandInPlayer killer = new StandInPlayer(args[1], Double.parseDouble(args[2]), null);
		StandInPlayer victim = new StandInPlayer(args[0], 0, killer);
		PlayerDeathEvent death = new PlayerDeathEvent(victim, args[0] + " was slain by " + args[1]);
		server.callEvent(death);
		for (String message : victim.received) {
			System.out.println("Mensaje para " + args[0] + ": " + message);
		}
		System.out.println("Mensaje de muerte del servidor: " + death.getDeathMessage());
	}
}
