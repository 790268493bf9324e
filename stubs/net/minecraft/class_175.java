// Stand-in for Minecraft's AdvancementCriterion.
package net.minecraft;

public final class class_175 {
}
