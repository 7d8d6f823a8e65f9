// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call (see README).
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && other.type == type;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
