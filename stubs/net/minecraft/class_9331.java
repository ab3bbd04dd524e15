// Stand-in for Minecraft's ComponentType: the key of a component of type T.
package net.minecraft;

public final class class_9331<T> {}
