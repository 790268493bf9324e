// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<class_2300> {
    public static class_2186 method_9308() { return new class_2186(); }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        List<class_3222> players = context.getArgument(name, class_2300.class).method_9813(context.getSource());
        if (players.isEmpty()) throw new CommandSyntaxException(null, class_2561.method_43470("No player was found"));
        return players;
    }

    /**
     * Reads one unquoted word; the game parses full selectors with bracketed arguments and UUIDs.
     */
    @Override
    public class_2300 parse(StringReader reader) { return new class_2300(reader.readUnquotedString()); }
}
