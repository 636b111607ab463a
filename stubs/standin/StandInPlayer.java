// Stand-in for a player on the server: a name, a health, a killer, and the messages it received.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final double health;
	private final Player killer;

	public StandInPlayer(String name, double health, Player killer) {
		this.name = name;
		this.health = health;
		this.killer = killer;
	}

	public String getName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public Player getKiller() {
		return killer;
	}

	public void sendMessage(String message) {
		received.add(message);
	}
}
