// Stand-in for the host (Minecraft 1.21.5): TooltipType.
package net.minecraft;

public class class_1836 {
}
