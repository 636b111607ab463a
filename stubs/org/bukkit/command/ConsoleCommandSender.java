// Stand-in for the Bukkit API (no registry here serves it): only what HMain and standin.Start call.
package org.bukkit.command;

public interface ConsoleCommandSender {
	void sendMessage(String message);
}
