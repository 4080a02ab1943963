// Stand-in for the host (Minecraft 1.21.5): EnchantmentHelper.
package net.minecraft;

public final class class_1890 {
    public static void method_57530(class_1799 stack, class_9304 enchantments) {
        stack.method_57379(class_9334.field_49633, enchantments);
    }
}
