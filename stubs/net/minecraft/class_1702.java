// Stand-in for Minecraft's HungerManager: food level, saturation and exhaustion.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;
    public float saturation = 5f;
    public float exhaustion;

    public int method_7586() { return foodLevel; }
    public float method_7589() { return saturation; }

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.min(20, foodLevel + nutrition);
        this.saturation = Math.min(foodLevel, this.saturation + saturation);
    }

    /** Each 4.0 of exhaustion takes a point of saturation, or of food when there is none. */
    void update() {
        // Spends all exhaustion at once; Minecraft takes one step a tick.
        for (; exhaustion >= 4f; exhaustion -= 4f) {
            if (saturation > 0f) saturation = Math.max(0f, saturation - 1f);
            else foodLevel = Math.max(0, foodLevel - 1);
        }
    }
}
