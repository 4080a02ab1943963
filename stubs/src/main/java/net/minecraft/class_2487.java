// Stand-in for the host (Minecraft 1.21.5): NbtCompound, whose getters return Optional.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Optional<Integer> method_10550(String key) {
        // Float values truncate toward zero here (-1.5 gives -1); Minecraft floors them (-2).
        return get(key, Number.class).map(Number::intValue);
    }

    public Optional<Float> method_10583(String key) {
        return get(key, Number.class).map(Number::floatValue);
    }

    public Optional<Boolean> method_10577(String key) {
        return get(key, Number.class).map(n -> n.byteValue() != 0);
    }

    public Optional<Long> method_10537(String key) {
        return get(key, Number.class).map(Number::longValue);
    }

    public Optional<Short> method_10568(String key) {
        return get(key, Number.class).map(Number::shortValue);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public Optional<class_2487> method_10562(String key) {
        return get(key, class_2487.class);
    }

    public Set<String> method_10541() {
        return values.keySet();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10575(String key, short value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10566(String key, class_2487 value) {
        values.put(key, value);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2487 nested ? nested.copy() : value));
        return copy;
    }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }
}
