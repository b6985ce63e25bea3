// Stand-in for Silent Gear's BlueprintType.
package net.silentchaos512.gear.item.blueprint;

public enum BlueprintType {
    BLUEPRINT, TEMPLATE
}
