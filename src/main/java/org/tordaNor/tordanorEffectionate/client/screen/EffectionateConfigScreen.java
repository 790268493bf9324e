/*
 * A screen for editing the test-mode command list kept by ConfigManager. Setup places a text field
 * and an Add Command button that passes the typed text to ConfigManager.addTestCommand and clears
 * the field, while Done closes back to the parent. Each frame re-reads
 * ConfigManager.getTestCommands and draws it as a numbered list, so an added command shows on the
 * next frame with no rebuild.
 */
package org.tordaNor.tordanorEffectionate.client.screen;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.tordaNor.tordanorEffectionate.config.ConfigManager;

@Environment(EnvType.CLIENT)
public class EffectionateConfigScreen extends class_437 {
    private final class_437 parent;
    private class_342 input;

    public EffectionateConfigScreen(class_437 parent) {
        super(class_2561.method_43470("TordaNor Effectionate"));
        this.parent = parent;
    }

    /**
     * Positions follow the current width and height: the field is 300 wide, centred at y 60; Add
     * sits 26 lower at y 86; Done stays 40 above the bottom edge.
     */
    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int y = 60;

        // Text input for commands
        this.input = new class_342(this.field_22793, centerX - 150, y, 300, 20, class_2561.method_43470("Command"));
        this.input.method_47404(class_2561.method_43470("Enter command (without /), e.g. time set day"));
        this.method_37063(this.input);

        y += 26;
        class_4185 addButton = class_4185.method_46430(class_2561.method_43470("Add Command"), button -> {
            // The text goes to ConfigManager as typed, with no trimming or empty check here;
            // clearing the field afterwards means a second click won't resend the same command.
            String cmd = this.input.method_1882();
            ConfigManager.addTestCommand(cmd);
            this.input.method_1852("");
        }).method_46434(centerX - 75, y, 150, 20).method_46431();
        this.method_37063(addButton);

        // Done button
        class_4185 done = class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419()).method_46434(centerX - 75, this.field_22790 - 40, 150, 20).method_46431();
        this.method_37063(done);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.method_25440(), this.field_22789 / 2, 20, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("Test mode: commands to run"), this.field_22789 / 2, 40, 0xFFD700);

        // Render existing test commands
        List<String> list = ConfigManager.getTestCommands();
        int yy = 110;
        int idx = 0;
        // Entries are numbered from 1 and drawn with a leading slash, because the field's hint
        // asks for commands without one.
        for (String cmd : list) {
            context.method_27535(this.field_22793, class_2561.method_43470(String.format("%d. /%s", idx + 1, cmd)), 30, yy, 0xC0C0C0);
            yy += 12;
            idx++;
            // Example: with height 240, the loop stops once yy passes 180. Rows at 110 to 170
            // show, six entries, and the list stays clear of Done at y 200.
            if (yy > this.field_22790 - 60) break; // stop at the bottom of the screen
        }
    }
}
