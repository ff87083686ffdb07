// Stand-in for the game's client brand retriever, under its obfuscated name: the client's brand.
package net.minecraft.client;

public class a_2 {
    public static String a() {
        return "vanilla";
    }
}
