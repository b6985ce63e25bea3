// Stand-in for Silent Gear's GearWeapon.
package net.silentchaos512.gear.api.item;

public interface GearWeapon extends GearItem {
}
