/*
 * Tells a player killed by another player how much health their killer had left, using a message
 * template from the config. On enable, the plugin writes default settings into its config,
 * announces itself to the console and registers this class as its own event listener. One handler
 * can blank the server's normal death message. The other fills the template's victim, killer and
 * health placeholders and sends the result only to the victim. The killer's health picks a fixed
 * percentage or heart label, one message per enabled mode, and settings are re-read on each event.
 */
package me.bralaRel;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class HMain extends JavaPlugin implements Listener {
		/**
		 * Console-only prefix with § formatting already in place; chat messages use the
		 * configurable HealthMurderer.Prefix instead.
		 */
		public String cPref = "§3§l[§bHealthMurderer§3§l]";
		/**
		 * Read once, when the plugin object is built, from the plugin description, and used only
		 * in the enable banner.
		 */
		public String Ver = getDescription().getVersion();
		
		/**
		 * Label for a killer above 21 health, past the top band.
		 */
		public String healtm = "101+§l%";
		/**
		 * Percentage labels: healtN covers health from N up to but not including N+1 and shows N
		 * times 5. So 20 health reads 100 and 7.5 health, in band 7, reads 35. The §l code makes
		 * the percent sign bold.
		 */
		public String healt20 = "100§l%";
		public String healt19 = "95§l%";
		public String healt18 = "90§l%";
		public String healt17 = "85§l%";
		public String healt16 = "80§l%";
		public String healt15 = "75§l%";
		public String healt14 = "70§l%";
		public String healt13 = "65§l%";
		public String healt12 = "60§l%";
		public String healt11 = "55§l%";
		public String healt10 = "50§l%";
		public String healt9 = "45§l%";
		public String healt8 = "40§l%";
		public String healt7 = "35§l%";
		public String healt6 = "30§l%";
		public String healt5 = "25§l%";
		public String healt4 = "20§l%";
		public String healt3 = "15§l%";
		public String healt2 = "10§l%";
		public String healt1 = "5§l%";
		
		/**
		 * Heart-mode label for a killer above 21 health.
		 */
		public String heartPlus = "§l❤§b§l+";
		/**
		 * Heart labels: heartN shows N/2 rounded down as a count of hearts, with a trailing dash
		 * on odd N for a half heart. So band 13 reads "6❤ -" and band 12 reads "6❤".
		 */
		public String heart20 = "10§l❤";
		public String heart19 = "9§l❤ -";
		public String heart18 = "9§l❤";
		public String heart17 = "8§l❤ -";
		public String heart16 = "8§l❤";
		public String heart15 = "7§l❤ -";
		public String heart14 = "7§l❤";
		public String heart13 = "6§l❤ -";
		public String heart12 = "6§l❤";
		public String heart11 = "5§l❤ -";
		public String heart10 = "5§l❤";
		public String heart9 = "4§l❤ -";
		public String heart8 = "4§l❤";
		public String heart7 = "3§l❤ -";
		public String heart6 = "3§l❤";
		public String heart5 = "2§l❤ -";
		public String heart4 = "2§l❤";
		public String heart3 = "1§l❤ -";
		public String heart2 = "1§l❤";
		public String heart1 = "§l❤ -";
		
    public void onEnable() {
    		// The header is written above the saved keys in config.yml.
    		getConfig().options().header("Este plugin fue creador por PluginDev [DevAlias]");
    		// Defaults turn hearts mode on, percentage mode off and the vanilla death message off.
    		// The template holds the placeholders <prefix>, <victim>, <asesino> and <health>,
    		// which onKill fills in.
    		getConfig().addDefault("HealthMurderer.Prefix", "&3&l[&bHealthMurderer&3&l]");
        getConfig().addDefault("HealthMurderer.Manager.Percentage", false);
        getConfig().addDefault("HealthMurderer.Manager.Hearts", true);
        getConfig().addDefault("HealthMurderer.Manager.Disable_Default_Message", true);
        getConfig().addDefault("HealthMurderer.Messages.Health_Murderer", "<prefix> &b<victim>, &7te ha matado &3<asesino> &7con (&4<health> &7de salud).");
        // copyDefaults followed by saveConfig writes any missing keys into config.yml and keeps
        // values already there, so the addDefault calls must come before this.
        getConfig().options().copyDefaults(true);
        saveConfig();
        
        ConsoleCommandSender dc = Bukkit.getServer().getConsoleSender();
        // The banner goes to the server console, not to players, and carries the version held in
        // Ver.
        dc.sendMessage(cPref + " " + "§aSe activo exitosamente! en la version: §e" + Ver);
        dc.sendMessage(cPref + " " + "§aFue desarrollado por §bPluginDev");
        // Registering this instance is what lets the two @EventHandler methods below receive
        // events; without it neither one fires.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }
    /**
     * Clears the vanilla death broadcast when the setting is true, because a null death message
     * means nothing is broadcast. With the setting false the event is left untouched.
     */
    @EventHandler
    public void onMSGDeath(PlayerDeathEvent e) {
    	if (getConfig().getBoolean("HealthMurderer.Manager.Disable_Default_Message")){
            e.setDeathMessage(null);
    	}
    }
    /**
     * Receives every entity death but acts only when a player is killed by a player; mob deaths
     * fall through all the checks.
     */
    @EventHandler
    public void onKill(EntityDeathEvent e){
    		// Both strings are translated from & codes to § codes on each death, so the prefix
    		// text inserted later is already colored.
    		String Pref=ChatColor.translateAlternateColorCodes('&', getConfig().getString("HealthMurderer.Prefix"));
    		String msg=ChatColor.translateAlternateColorCodes('&', getConfig().getString("HealthMurderer.Messages.Health_Murderer"));
        if(e.getEntity() instanceof Player){
            // getKiller is tested with instanceof, which is false for null, so a death with no
            // recorded player killer is ignored.
            if(e.getEntity().getKiller() instanceof Player){
                Player pv = (Player) e.getEntity();
                Player pa = pv.getKiller();
                // Health is read from the killer, not the victim; the victim is only the receiver
                // and the <victim> name.
                Damageable hk = pa;
                // In percentage mode the separate ifs test half-open ranges [n, n+1) that never
                // overlap, so at most one of them sends. For example, a killer at 13.5 health
                // fails every test except 13 ≤ h < 14 and gets healt13, "65%".
                if (getConfig().getBoolean("HealthMurderer.Manager.Percentage")){
                	if(hk.getHealth()>21.0) {
        			  // replaceAll reads each placeholder as a regular expression; these
        			  // placeholder texts hold no special characters, so they match literally.
        			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healtm));
                	
        			  }if(hk.getHealth() >= 20 && hk.getHealth() < 21) {
                	// Bands step down from 20 to 1, one health point at a time, and each sends the
                	// same template with only the <health> label changed.
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt20));
                	
                }if(hk.getHealth() >= 19 && hk.getHealth() < 20) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt19));
                	
                }if(hk.getHealth() >= 18 && hk.getHealth() < 19) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt18));
                	
                }if(hk.getHealth() >= 17 && hk.getHealth() < 18) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt17));
                	
                }if(hk.getHealth() >= 16 && hk.getHealth() < 17) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt16));
                	
                }if(hk.getHealth() >= 15 && hk.getHealth() < 16) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt15));
                	
                }if(hk.getHealth() >= 14 && hk.getHealth() < 15) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt14));
                	
                }if(hk.getHealth() >= 13 && hk.getHealth() < 14) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt13));
                	
                }if(hk.getHealth() >= 12 && hk.getHealth() < 13) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt12));
                	
                }if(hk.getHealth() >= 11 && hk.getHealth() < 12) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt11));
                	
                }if(hk.getHealth() >= 10 && hk.getHealth() < 11) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt10));
                	
                }if(hk.getHealth() >= 9 && hk.getHealth() < 10) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt9));
                	
                }if(hk.getHealth() >= 8 && hk.getHealth() < 9) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt8));
                	
                }if(hk.getHealth() >= 7 && hk.getHealth() < 8) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt7));
                	
                }if(hk.getHealth() >= 6 && hk.getHealth() < 7) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt6));
                	
                }if(hk.getHealth() >= 5 && hk.getHealth() < 6) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt5));
                	
                }if(hk.getHealth() >= 4 && hk.getHealth() < 5) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt4));
                	
                }if(hk.getHealth() >= 3 && hk.getHealth() < 4) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt3));
                	
                }if(hk.getHealth() >= 2 && hk.getHealth() < 3) {
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt2));
                	
                }if(hk.getHealth() >= 1 && hk.getHealth() < 2) {
                	// Lowest percentage band: a killer with at least 1 but under 2 health.
                	pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", healt1));
                		
                	}
                }

                // Hearts mode runs after percentage mode, independently of it and on the same
                // bands. With both settings true, the victim receives the percentage line and then
                // the heart line.
                if (getConfig().getBoolean("HealthMurderer.Manager.Hearts")){
                	// Above 21 health, the heartPlus label is used.
                	if(hk.getHealth() > 21) {
        			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heartPlus));
                	
                    }if(hk.getHealth() >= 20 && hk.getHealth() < 21) {
            			  // Same [n, n+1) test as percentage mode; a killer at 20.4 health gets
            			  // heart20, "10❤".
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart20));
            			  
            		}if(hk.getHealth() >= 19 && hk.getHealth() < 20) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart19));
            			  
            		}if(hk.getHealth() >= 18 && hk.getHealth() < 19) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart18));
            			  
            		}if(hk.getHealth() >= 17 && hk.getHealth() < 18) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart17));
            			  
            		}if(hk.getHealth() >= 16 && hk.getHealth() < 17) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart16));
            			  
            		}if(hk.getHealth() >= 15 && hk.getHealth() < 16) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart15));
            			  
            		}if(hk.getHealth() >= 14 && hk.getHealth() < 15) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart14));
            			  
            		}if(hk.getHealth() >= 13 && hk.getHealth() < 14) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart13));
            			  
            		}if(hk.getHealth() >= 12 && hk.getHealth() < 13) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart12));
            			  
            		}if(hk.getHealth() >= 11 && hk.getHealth() < 12) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart11));
            			  
            		}if(hk.getHealth() >= 10 && hk.getHealth() < 11) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart10));
            			  
            		}if(hk.getHealth() >= 9 && hk.getHealth() < 10) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart9));
            			  
            		}if(hk.getHealth() >= 8 && hk.getHealth() < 9) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart8));
            			  
            		}if(hk.getHealth() >= 7 && hk.getHealth() < 8) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart7));
            			  
            		}if(hk.getHealth() >= 6 && hk.getHealth() < 7) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart6));
            			  
            		}if(hk.getHealth() >= 5 && hk.getHealth() < 6) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart5));
            			  
            		}if(hk.getHealth() >= 4 && hk.getHealth() < 5) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart4));
            			  
            		}if(hk.getHealth() >= 3 && hk.getHealth() < 4) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart3));
            			  
            		}if(hk.getHealth() >= 2 && hk.getHealth() < 3) {
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart2));
            			  
            		}if(hk.getHealth() >= 1 && hk.getHealth() < 2) {
            			  // Lowest heart band, 1 up to 2 health, whose label shows only a half
            			  // heart.
            			  pv.sendMessage(msg.replaceAll("<prefix>", Pref).replaceAll("<victim>", pv.getName()).replaceAll("<asesino>", pa.getName()).replaceAll("<health>", heart1));
            			  
                }
            }
            }
        }
    }
}
