/*
 * Singleton that sends chat and console messages, translating '&' color codes into Minecraft
 * formatting before sending. sendFundsMessage and sendBalanceMessage take config-supplied
 * templates, replace @-placeholders one after another with names, amounts and balances, then send
 * through the plain sendMessage overloads. Every MessageType value performs identical
 * substitutions, so the type passed in does not change the output.
 */
package dalderex._Utils;

import dalderex._Dalderex;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class _MessageManager {

    // plugin instance
    private static _Dalderex dalderex = _Dalderex.getInstance;
    
    public enum MessageType {
        AddFunds, RemoveFunds, SetFunds
    }
    
    private _MessageManager() {
    }

    // message manager instance
    private static _MessageManager instance = new _MessageManager();
    
    public static _MessageManager getInstance() {
        return instance;
    }
    
    // general sendmessage methods
    public void sendMessage(String message) {
        // translateAlternateColorCodes turns "&b" into the section-sign code only when the
        // following character is a valid color or format code; other '&' characters are left as
        // typed.
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public void sendMessage(CommandSender cs, String message) {
        cs.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public void sendMessage(Player player, String message) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
    
    public void sendFundsMessage(MessageType type, CommandSender sender, Player target, String amount, String balance, 
            String messageToSender, String messageToPlayer) {
        // The three branches run the same steps, so add, remove and set messages are formatted
        // alike.
        if (type == MessageType.AddFunds) {
            String ToSender, ToPlayer;
            ToSender = messageToSender;
            ToPlayer = messageToPlayer;
            // adding message to sender color and variables
            ToSender = ToSender.replace("@Dollar", "$");
            ToSender = ToSender.replace("@Amount", amount);
            ToSender = ToSender.replace("@Sender", sender.getName());
            ToSender = ToSender.replace("@Player", target.getName());
            ToSender = ToSender.replace("@EconomyName", "Dalderex");
            ToSender = ToSender.replace("@Balance", balance);
            //adding message to target color and variables
            ToPlayer = ToPlayer.replace("@Dollar", "$");
            ToPlayer= ToPlayer.replace("@Amount", amount);
            ToPlayer = ToPlayer.replace("@Sender", sender.getName());
            ToPlayer = ToPlayer.replace("@Player", target.getName());
            ToPlayer = ToPlayer.replace("@EconomyName", "Dalderex");
            ToPlayer = ToPlayer.replace("@Balance", balance);
            // sending message
            this.sendMessage(sender, ToSender);
            this.sendMessage(target, ToPlayer);
        } else if (type == MessageType.RemoveFunds) {
            String ToSender, ToPlayer;
            ToSender = messageToSender;
            ToPlayer = messageToPlayer;
            // adding message to sender color and variables
            ToSender = ToSender.replace("@Dollar", "$");
            ToSender = ToSender.replace("@Amount", amount);
            ToSender = ToSender.replace("@Sender", sender.getName());
            ToSender = ToSender.replace("@Player", target.getName());
            ToSender = ToSender.replace("@EconomyName", "Dalderex");
            ToSender = ToSender.replace("@Balance", balance);
            //adding message to target color and variables
            ToPlayer = ToPlayer.replace("@Dollar", "$");
            ToPlayer= ToPlayer.replace("@Amount", amount);
            ToPlayer = ToPlayer.replace("@Sender", sender.getName());
            ToPlayer = ToPlayer.replace("@Player", target.getName());
            ToPlayer = ToPlayer.replace("@EconomyName", "Dalderex");
            ToPlayer = ToPlayer.replace("@Balance", balance);
            // sending message
            this.sendMessage(sender, ToSender);
            this.sendMessage(target, ToPlayer);
        } else if (type == MessageType.SetFunds) {
            String ToSender, ToPlayer;
            ToSender = messageToSender;
            ToPlayer = messageToPlayer;
            // adding message to sender color and variables
            ToSender = ToSender.replace("@Dollar", "$");
            ToSender = ToSender.replace("@Amount", amount);
            ToSender = ToSender.replace("@Sender", sender.getName());
            ToSender = ToSender.replace("@Player", target.getName());
            ToSender = ToSender.replace("@EconomyName", "Dalderex");
            ToSender = ToSender.replace("@Balance", balance);
            //adding message to target color and variables
            ToPlayer = ToPlayer.replace("@Dollar", "$");
            ToPlayer= ToPlayer.replace("@Amount", amount);
            ToPlayer = ToPlayer.replace("@Sender", sender.getName());
            ToPlayer = ToPlayer.replace("@Player", target.getName());
            ToPlayer = ToPlayer.replace("@EconomyName", "Dalderex");
            ToPlayer = ToPlayer.replace("@Balance", balance);
            // sending message
            this.sendMessage(sender, ToSender);
            this.sendMessage(target, ToPlayer);
        }
    }
    
    public void sendBalanceMessage(CommandSender sender, String messageToSender, String balance) {
        String ToSender;
        ToSender = messageToSender;
        // adding message to sender color and variables
        ToSender = ToSender.replace("@Dollar", "$");
        ToSender = ToSender.replace("@Sender", sender.getName());
        // @Player and @Sender both resolve to the sender's name, because the balance shown is
        // always the sender's own.
        ToSender = ToSender.replace("@Player", sender.getName());
        ToSender = ToSender.replace("@EconomyName", "Dalderex");
        ToSender = ToSender.replace("@Balance", balance);
        // sending messages
        this.sendMessage(sender, ToSender);
    }
}
