// Stand-in for Minecraft's client start: loads the mod, opens its Mod Menu config screen and prints it after each input line; or runs the mod's datagen.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class Main {
    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (System.getProperty("fabric-api.datagen") != null) {
            for (DataGeneratorEntrypoint entrypoint : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                FabricDataGenerator generator = new FabricDataGenerator(Path.of(System.getProperty("fabric-api.datagen.output-dir")));
                entrypoint.onInitializeDataGenerator(generator);
                generator.method_10315();
            }
            return;
        }
        for (ClientModInitializer initializer : loader.getEntrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
            System.out.println("[client] ran client entry point " + initializer.getClass().getName());
        }
        // Reads width and height as two bare numbers, 320 by 240 otherwise; the game's client
        // takes them as --width and --height options, 854 by 480 by default.
        class_310 client = new class_310(args.length > 1 ? Integer.parseInt(args[0]) : 320, args.length > 1 ? Integer.parseInt(args[1]) : 240);
        class_437 title = new class_437(class_2561.method_43470("Title Screen")) { };
        client.method_1507(title);
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) client.method_1507(api.getModConfigScreenFactory().create(title));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = "render"; line != null; line = in.readLine()) {
            String[] words = line.stripLeading().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            class_364 target = null;
            for (class_364 child : client.field_1755.method_25396()) {
                // Typing goes to the first text field, as if clicked into; a click to the button of that label.
                if (target == null && (words[0].equals("type") && child instanceof class_342
                        || words[0].equals("click") && child instanceof class_4185 button && button.method_25369().getString().equals(arg))) target = child;
            }
            if (words[0].equals("creative")) {
                FabricItemGroupEntries entries = new FabricItemGroupEntries(new ArrayList<>());
                ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.field_44688, class_2960.method_60654(arg))).invoker().modifyEntries(entries);
                System.out.println("[creative " + arg + "] " + entries.getDisplayStacks());
            } else if (target instanceof class_342 field) {
                field.method_1867(arg);
            } else if (target instanceof class_4185 button) {
                button.method_25306();
            } else if (!words[0].equals("render")) {
                System.out.println("[client error] nothing to do for: " + line);
            }
            class_437 screen = client.field_1755;
            System.out.println("== " + screen.method_25440().getString() + " (" + screen.field_22789 + "x" + screen.field_22790 + ")");
            class_332 context = new class_332();
            screen.method_25394(context, 0, 0, 0);
            context.drawn.forEach(System.out::println);
        }
    }
}
