/*
 * Handles the plugin's root command by dispatching on its first argument to about, reload, bypass,
 * toggle, menu and help actions, and opens the main menu when no argument is given. Sub-command
 * words are matched through CommandUtil.isMatch against keys rather than literals. Each branch
 * checks its permission first and then, for player-only actions, that the sender is a player. Each
 * branch answers with a language text and a success or failure sound. Bypass and toggle keep
 * per-player state through BlockMetadata, and reload re-runs setup on the language store, the
 * config and the material data.
 */
package com.torvovan.armoredblock.command;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.enums.sound.SoundEffect;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.menu.MenuOpener;
import com.torvovan.armoredblock.module.base.HandlerModule;
import com.torvovan.armoredblock.system.ChatUtil;
import com.torvovan.armoredblock.system.CommandUtil;
import com.torvovan.armoredblock.system.Language;
import com.torvovan.armoredblock.system.MessageSender;
import com.torvovan.armoredblock.system.NumberUtil;
import com.torvovan.armoredblock.system.PlayerHelper;
import com.torvovan.armoredblock.system.PluginHelper;
import com.torvovan.armoredblock.system.TextComponent;
import com.torvovan.armoredblock.system.data.BlockMetadata;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Bukkit executor for the root command; HandlerModule supplies the plugin reference that reload()
 * uses to reach the managers.
 */
public class ArmoredBlockCommand extends HandlerModule implements CommandExecutor{

	/**
	 * Passes the plugin up so this.plugin is available to reload().
	 */
	public ArmoredBlockCommand(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	/**
	 * Returns true when an action ran, and false on a denial, an invalid value or an unknown
	 * sub-command; on false Bukkit also shows the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// A bare command falls through to openMenu, so it behaves the same as the menu
		// sub-command.
		if (args.length > 0) {
			String subCommand = args[0];
			// isMatch is given a key rather than the typed word itself; which spellings a key
			// accepts is decided inside CommandUtil.
			if (CommandUtil.isMatch(subCommand, "ArmoredBlock_About")) {
				// The permission check comes before anything is built, so a denied sender gets
				// only the Permission_Empty text and the failure sound.
				if (!MessageSender.hasPermission(sender, "Permission_ArmoredBlock_About")) {
					String message = Language.getPrefix() + Language.getText("Permission_Empty");
					MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageSender.sendMessage(sender, message);
					return false;
				} else {
					// Main Information Variable
					HashMap<String, String> map = new HashMap<String, String>();
					// Every line starts with the language prefix and uses {name} placeholders
					// filled from the map; aboutBlank is the prefix alone, used as a spacer line.
					String aboutHeader = Language.getPrefix() + "&7=-=-=-=-=-=-= &6About&7 =-=-=-=-=-=-=";
					String aboutFooter = Language.getPrefix() + "&7=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=";
					String aboutBlank = Language.getPrefix();
					String aboutPlugin = Language.getPrefix() + "Plugin&f: &c{plugin}";
					String aboutType = Language.getPrefix() + "Type&f: &c{type}";
					String aboutVersion = Language.getPrefix() + "Version&f: &c{version}";
					String aboutAuthor = Language.getPrefix() + "Author&f: &c{author}";
					map.put("plugin", PluginHelper.getPluginName());
					map.put("type", PluginHelper.getType());
					map.put("version", PluginHelper.getVersion());
					map.put("author", PluginHelper.getAuthor());
					map.put("company", PluginHelper.getCompany());
					aboutHeader = ChatUtil.replacePlaceholders(map,aboutHeader);
					aboutFooter = ChatUtil.replacePlaceholders(map,aboutFooter);
					aboutPlugin = ChatUtil.replacePlaceholders(map,aboutPlugin);
					aboutType = ChatUtil.replacePlaceholders(map,aboutType);
					aboutVersion = ChatUtil.replacePlaceholders(map,aboutVersion);
					aboutAuthor = ChatUtil.replacePlaceholders(map,aboutAuthor);
					MessageSender.sendMessage(sender, aboutHeader);
					MessageSender.sendMessage(sender, aboutBlank);
					MessageSender.sendMessage(sender, aboutPlugin);
					MessageSender.sendMessage(sender, aboutType);
					MessageSender.sendMessage(sender, aboutVersion);
					MessageSender.sendMessage(sender, aboutAuthor);
					// The company line is sent only when getCompany() returns non-null, and it
					// goes right after the author line.
					if (PluginHelper.getCompany() != null) {
						HashMap<String, String> subMap = new HashMap<String, String>();
						String aboutCompany = Language.getPrefix() + "Company&7: &c{company}";
						subMap.put("company", PluginHelper.getCompany());
						aboutCompany = ChatUtil.replacePlaceholders(subMap,aboutCompany);
						MessageSender.sendMessage(sender, aboutCompany);
					}
					// Prints a Developer heading with one marked line per developer; an empty list
					// skips both the heading and the lines.
					if (!PluginHelper.getDevelopers().isEmpty()) {
						String aboutDeveloper = Language.getPrefix() + "Developer&7:";
						MessageSender.sendMessage(sender, aboutDeveloper);
						for (String developer : PluginHelper.getDevelopers()) {
							// A fresh map per developer keeps the placeholder tied to the current
							// entry.
							HashMap<String, String> subMap = new HashMap<String, String>();
							String aboutListDeveloper = Language.getPrefix() + "&7&l\u27a8 &d{developer}";
							subMap.put("developer", developer);
							aboutListDeveloper = ChatUtil.replacePlaceholders(subMap,aboutListDeveloper);
							MessageSender.sendMessage(sender, aboutListDeveloper);
						}
					}
					// The closing spacer and footer come after the optional company and developer
					// lines, so those stay inside the framed block.
					MessageSender.sendMessage(sender, aboutBlank);
					MessageSender.sendMessage(sender, aboutFooter);
					MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
					return true;
				}
			} else if (CommandUtil.isMatch(subCommand, "ArmoredBlock_Reload")) {
				
				if (!MessageSender.hasPermission(sender, "Permission_ArmoredBlock_Reload")) {
					String message = Language.getPrefix() + Language.getText("Permission_Empty");
					MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageSender.sendMessage(sender, message);
					return false;
				} else {
					// The success text is read before reload() runs, so it comes from the language
					// loaded before the reload.
					String message = Language.getPrefix() + Language.getText("ArmoredBlock_Reload_Success");
					// If any setup step throws, no sound or message is sent and the exception
					// leaves onCommand.
					this.reload();
					MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
					MessageSender.sendMessage(sender, message);
					return true;
				}
			}  else if (CommandUtil.isMatch(subCommand, "ArmoredBlock_ByPass")) {
				
				// Because the permission check comes first, a console without the permission sees
				// the permission message rather than the console one.
				if (!MessageSender.hasPermission(sender, "Permission_ArmoredBlock_ByPass")) {
					String message = Language.getPrefix() + Language.getText("Permission_Empty");
					MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageSender.sendMessage(sender, message);
					return false;
				} else if (!MessageSender.isPlayer(sender)) {
					String message = Language.getPrefix() + Language.getText("Console_Command_Forbiden");
					MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageSender.sendMessage(sender, message);
					return false;
				} else {
					// toPlayer is reached only after isPlayer has confirmed the sender.
					Player player = PlayerHelper.toPlayer(sender);
					
					// With only the sub-command, the flag flips: it is set when absent and removed
					// when present, so running the bare bypass twice turns it on and then off.
					if (args.length < 2) {
						
						if (!BlockMetadata.isBlockByPass(player)) {
							String message = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_ByPass_Activated");
							BlockMetadata.setBlockByPass(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, message);
							return true;
						} else {
							String message = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_ByPass_Deactivated");
							BlockMetadata.removeBlockByPass(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, message);
							return true;
						}
					} else {
						String textToggle = args[1];
						
						// An explicit value sets the state whatever it was before, so "on" while
						// already on sends the activated message again. The words True/On and
						// False/Off are compared ignoring case, so "ON" and "off" both work.
						if (textToggle.equalsIgnoreCase("True") || textToggle.equalsIgnoreCase("On")) {
							String message = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_ByPass_Activated");
							BlockMetadata.setBlockByPass(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, message);
							return true;
						} else if (textToggle.equalsIgnoreCase("False") || textToggle.equalsIgnoreCase("Off")) {
							String message = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_ByPass_Deactivated");
							BlockMetadata.removeBlockByPass(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, message);
							return true;
						} else {
							// Any other word, such as "yes" or "1", gets Argument_Invalid_Value
							// and a false return.
							String message = Language.getPrefix() + Language.getText("Argument_Invalid_Value");
							MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
							MessageSender.sendMessage(sender, message);
							return false;
						}
					}
				}
			} else if (CommandUtil.isMatch(subCommand, "ArmoredBlock_Toggle")) {
				
				if (!MessageSender.hasPermission(sender, "Permission_ArmoredBlock_Toggle")) {
					String message = Language.getPrefix() + Language.getText("Permission_Empty");
					MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageSender.sendMessage(sender, message);
					return false;
				} else if (!MessageSender.isPlayer(sender)) {
					String message = Language.getPrefix() + Language.getText("Console_Command_Forbiden");
					MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					MessageSender.sendMessage(sender, message);
					return false;
				} else {
					Player player = PlayerHelper.toPlayer(sender);
					
					// This is the same pattern as bypass but for the block info display, and each
					// change sends two lines: a status and an explanatory message.
					if (args.length < 2) {
						
						// This tests the enabled state, so the no-argument form disables when
						// enabled and enables otherwise, the reverse order of the bypass check.
						if (BlockMetadata.isEnabledBlockInfo(player)) {
							String deactivated = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Deactivated");
							String deactivatedMessage = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Deactivated_Message");
							BlockMetadata.disableBlockInfo(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, deactivated);
							MessageSender.sendMessage(sender, deactivatedMessage);
							return true;
						} else {
							String activated = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Activated");
							String activatedMessage = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Activated_Message");
							BlockMetadata.enableBlockInfo(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, activated);
							MessageSender.sendMessage(sender, activatedMessage);
							return true;
						}
					} else {
						String textToggle = args[1];
						
						if (textToggle.equalsIgnoreCase("True") || textToggle.equalsIgnoreCase("On")) {
							String activated = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Activated");
							String activatedMessage = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Activated_Message");
							BlockMetadata.enableBlockInfo(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, activated);
							MessageSender.sendMessage(sender, activatedMessage);
							return true;
						} else if (textToggle.equalsIgnoreCase("False") || textToggle.equalsIgnoreCase("Off")) {
							String deactivated = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Deactivated");
							String deactivatedMessage = Language.getPrefix() + Language.getText("ArmoredBlock_Toggle_Deactivated_Message");
							BlockMetadata.disableBlockInfo(player);
							MessageSender.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
							MessageSender.sendMessage(sender, deactivated);
							MessageSender.sendMessage(sender, deactivatedMessage);
							return true;
						} else {
							String message = Language.getPrefix() + Language.getText("Argument_Invalid_Value");
							MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
							MessageSender.sendMessage(sender, message);
							return false;
						}
					}
				}
			} else if (CommandUtil.isMatch(subCommand, "ArmoredBlock_Menu")) {
				
				// Menu and help hand off to the static helpers, which do their own permission
				// checks.
				return openMenu(sender);
			} else if (CommandUtil.isMatch(subCommand, "ArmoredBlock_Help")) {
				// Help receives ChatUtil.subArray(args, 2) rather than args; showHelp needs at
				// least one element in that array to list commands, otherwise it sends only its
				// usage line.
				return showHelp(sender, command, label, ChatUtil.subArray(args, 2));
			} else {
				// An unknown sub-command sends no message of its own and relies on the false
				// return.
				return false;
			}
		} else {
			
			return openMenu(sender);
		}
	}
	
	/*
	 * Module Command
	 */
	public static final boolean showHelp(CommandSender sender, Command command, String label, String[] args) {

		// Static, so other code can call it without an instance; the help permission is checked
		// before any argument is read.
		if (!MessageSender.hasPermission(sender, "Permission_ArmoredBlock_Help")) {
			String message = Language.getPrefix() + Language.getText("Permission_Empty");
			MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageSender.sendMessage(sender, message);
			return false;
		} else if (!(args.length < 1)) {
			HashMap<String, String> map = new HashMap<String, String>();
			// Each command text carries a {tooltip_...} placeholder, and it is replaced by a
			// tooltip built from the configured utility tooltip template and the matching Tooltip_
			// language text.
			String codeTooltip = ArmoredBlockConfig.getInstance().getUtilityTooltip();
			
			String armoredBlock_Help = Language.getText("Argument_ArmoredBlock_Help");
			String armoredBlock_Toggle = Language.getText("Argument_ArmoredBlock_Toggle");
			String armoredBlock_ByPass = Language.getText("Argument_ArmoredBlock_ByPass");
			String armoredBlock_About = Language.getText("Argument_ArmoredBlock_About");
			String armoredBlock_Menu = Language.getText("Argument_ArmoredBlock_Menu");
			String armoredBlock_Reload = Language.getText("Argument_ArmoredBlock_Reload");
			
			map.put("tooltip_help", TextComponent.buildTooltip(codeTooltip, new String[]{Language.getText("Tooltip_ArmoredBlock_Help")}));
			map.put("tooltip_toggle", TextComponent.buildTooltip(codeTooltip, new String[]{Language.getText("Tooltip_ArmoredBlock_Toggle")}));
			map.put("tooltip_bypass", TextComponent.buildTooltip(codeTooltip, new String[]{Language.getText("Tooltip_ArmoredBlock_ByPass")}));
			map.put("tooltip_about", TextComponent.buildTooltip(codeTooltip, new String[]{Language.getText("Tooltip_ArmoredBlock_About")}));
			map.put("tooltip_menu", TextComponent.buildTooltip(codeTooltip, new String[]{Language.getText("Tooltip_ArmoredBlock_Menu")}));
			map.put("tooltip_reload", TextComponent.buildTooltip(codeTooltip, new String[]{Language.getText("Tooltip_ArmoredBlock_Reload")}));
			
			armoredBlock_Help = ChatUtil.replacePlaceholders(map, armoredBlock_Help);
			armoredBlock_Toggle = ChatUtil.replacePlaceholders(map, armoredBlock_Toggle);
			armoredBlock_ByPass = ChatUtil.replacePlaceholders(map, armoredBlock_ByPass);
			armoredBlock_About = ChatUtil.replacePlaceholders(map, armoredBlock_About);
			armoredBlock_Menu = ChatUtil.replacePlaceholders(map, armoredBlock_Menu);
			armoredBlock_Reload = ChatUtil.replacePlaceholders(map, armoredBlock_Reload);
			
			// Console output goes through MessageSender, not MessageSender, and prefixes every
			// line itself, including the author, version and type block.
			if (!MessageSender.isPlayer(sender)) {
				// The console gets every line in one go and returns true, with no use of the page
				// argument.
				MessageSender.sendMessage(Language.getPrefix() + "=-=-=-=-=-=-=-=-=-=  About this plugin =-=-=-=-=-=-=-=-=-=-=");
				MessageSender.sendMessage(Language.getPrefix() + "- Author : " + PluginHelper.getAuthor());
				MessageSender.sendMessage(Language.getPrefix() + "- Version : " + PluginHelper.getVersion());
				MessageSender.sendMessage(Language.getPrefix() + "- Type : " + PluginHelper.getType());
				MessageSender.sendMessage(Language.getPrefix() + "=-=-=-=-=-=-=-=-=-=-=-= Command List =-=-=-=-=-=-=-=-=-=-=-=");
				MessageSender.sendMessage(Language.getPrefix() + armoredBlock_Help);
				MessageSender.sendMessage(Language.getPrefix() + armoredBlock_Toggle);
				MessageSender.sendMessage(Language.getPrefix() + armoredBlock_ByPass);
				MessageSender.sendMessage(Language.getPrefix() + armoredBlock_About);
				MessageSender.sendMessage(Language.getPrefix() + armoredBlock_Menu);
				MessageSender.sendMessage(Language.getPrefix() + armoredBlock_Reload);
				return true;
			} else {
				// The page starts at 1 and is parsed from the argument only when NumberUtil
				// reports it as a number, so a word such as "abc" leaves it at 1.
				int page = 1;
				int maxpage = 1;
				// Main Help Variable
				HashMap<String, String> mapHeader = new HashMap<String, String>();
				// Help_Header is filled from mapHeader through its {page}, {maxpage} and {version}
				// placeholders.
				String helpHeader = Language.getText("Help_Header");
				String textPage = args[0];
				if (NumberUtil.isNumber(textPage)) {
					page = NumberUtil.parseInt(textPage);
					page = NumberUtil.clamp(page, 1, maxpage);
				}
				mapHeader.put("page", String.valueOf(page));
				mapHeader.put("maxpage", String.valueOf(maxpage));
				mapHeader.put("version", PluginHelper.getVersion());
				helpHeader = ChatUtil.replacePlaceholders(mapHeader, helpHeader);
				MessageSender.sendMessage(sender, helpHeader);
				// Page 1 lists all six command lines, and for players they are sent without the
				// prefix that console lines get.
				if (page == 1) {
					MessageSender.sendMessage(sender, armoredBlock_Help);
					MessageSender.sendMessage(sender, armoredBlock_Toggle);
					MessageSender.sendMessage(sender, armoredBlock_ByPass);
					MessageSender.sendMessage(sender, armoredBlock_About);
					MessageSender.sendMessage(sender, armoredBlock_Menu);
					MessageSender.sendMessage(sender, armoredBlock_Reload);
					return true;
				} else if (page == 2) {
					
					return true;
				} else {
					
					return true;
				}
			}
		} else {
			// The usage path sends only the help line, without the prefix. Its tooltip tag is
			// filled through replaceTag and toTooltip instead of the template-based tooltip above,
			// and it returns false after the failure sound.
			String rawMessage = Language.getText("Argument_ArmoredBlock_Help");
			String message = ChatUtil.replaceTag(rawMessage, "tooltip_help", 
								ChatUtil.toTooltip(Language.getText("Tooltip_ArmoredBlock_Help")));
			
			MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageSender.sendMessage(sender, message);
			return false;
		}
	}
	
	/**
	 * Used by both the bare command and the menu sub-command; it needs the menu permission and a
	 * player sender, then opens Main_Menu through MenuOpener.
	 */
	public static final boolean openMenu(CommandSender sender) {
		
		if (!MessageSender.hasPermission(sender, "Permission_ArmoredBlock_Menu")) {
			String message = Language.getPrefix() + Language.getText("Permission_Empty");
			MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageSender.sendMessage(sender, message);
			return false;
		} else if (!MessageSender.isPlayer(sender)) {
			String message = Language.getPrefix() + Language.getText("Console_Command_Forbiden");
			MessageSender.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			MessageSender.sendMessage(sender, message);
			return false;
		} else {
			Player player = PlayerHelper.toPlayer(sender);
			MenuOpener.openMenu(player, "Main_Menu");
			return true;
		}
	}

	/**
	 * Re-runs setup on the language store, the config singleton and the material data, in that
	 * order; nothing is undone if a later step throws, so a failure in the config or material step
	 * leaves the language already reloaded.
	 */
	private final void reload() {
		
		this.plugin.getPluginManager().getLanguageManager().getLanguageStore().setup();
		ArmoredBlockConfig.getInstance().setup();
		this.plugin.getGameManager().getMaterialDataManager().getMaterialData().setup();
	}
}
