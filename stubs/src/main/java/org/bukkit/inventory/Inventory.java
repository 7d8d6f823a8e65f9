// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.inventory;

/** A player's 36 slots. */
public class Inventory {
	public static final int SIZE = 36;
	private final ItemStack[] slots = new ItemStack[SIZE];

	public int firstEmpty() {
		for (int i = 0; i < SIZE; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/** Unit by unit: onto a similar stack below its material's maximum, else into the first empty slot; what fits nowhere is lost. */
	public void addItem(ItemStack item) {
		for (int left = item.getAmount(); left > 0; left--) {
			ItemStack stack = null;
			for (ItemStack slot : slots) {
				if (stack == null && item.isSimilar(slot) && slot.getAmount() < slot.getMaxStackSize()) {
					stack = slot;
				}
			}
			int empty = firstEmpty();
			if (stack != null) {
				stack.setAmount(stack.getAmount() + 1);
			} else if (empty >= 0) {
				slots[empty] = new ItemStack(item.getType());
			}
		}
	}
}
