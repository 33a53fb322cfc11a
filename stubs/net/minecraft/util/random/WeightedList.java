// Stand-in for Minecraft: a list that picks its values by weight.
package net.minecraft.util.random;

import java.util.*;

import net.minecraft.util.RandomSource;

/**
 * Weights are summed and a draw below the total walks the list, so weights 3 and 1 give the first
 * for draws 0-2.
 */
public final class WeightedList<E> {
    private final List<Weighted<E>> items;

    private WeightedList(List<Weighted<E>> items) { this.items = List.copyOf(items); }

    public static <E> Builder<E> builder() { return new Builder<>(); }
    public List<Weighted<E>> unwrap() { return items; }

    public Optional<E> getRandom(RandomSource random) {
        int total = items.stream().mapToInt(Weighted::weight).sum();
        if (total <= 0) return Optional.empty();
        int pick = random.nextInt(total);
        for (Weighted<E> item : items) if ((pick -= item.weight()) < 0) return Optional.of(item.value());
        return Optional.empty();
    }

    public static final class Builder<E> {
        private final List<Weighted<E>> items = new ArrayList<>();
        public Builder<E> add(E value, int weight) { items.add(new Weighted<>(value, weight)); return this; }
        public WeightedList<E> build() { return new WeightedList<>(items); }
    }
}
