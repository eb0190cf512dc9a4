// Stand-in for Minecraft's InputConstants: a key by its GLFW code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public record Key(int m_84873_) {
    }
}
