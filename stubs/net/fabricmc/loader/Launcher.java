package net.fabricmc.loader;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in launcher: plays the host's part. It runs the client entrypoints of the fabric.mod.json
 * files on the class path, puts a player in a small world and runs the client in a Swing window:
 * 20 ticks a second, each drawn at 480×320 GUI units and shown at twice that size. The optional
 * argument is the game directory.
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        if (args.length > 0) FabricLoader.getInstance().setGameDir(Path.of(args[0]));
        FabricLoader.getInstance().runClientEntrypoints();
        class_310 client = new class_310();
        client.field_1687 = world();
        client.field_1724 = player(client.field_1687);
        SwingUtilities.invokeLater(() -> show(client));
    }

    /** Grass ground with a pond ringed by sand, a patch of stone and one tree. */
    private static class_1937 world() {
        class_1937 world = new class_1937();
        for (int x = -48; x <= 48; x++) {
            for (int z = -48; z <= 48; z++) {
                double pond = Math.hypot(x - 12, z + 10);
                world.put(x, 63, z, pond < 6 ? class_2246.field_10382 : pond < 8 ? class_2246.field_10102
                        : x < -10 && x > -22 && z > 6 && z < 16 ? class_2246.field_10340 : class_2246.field_10219);
            }
        }
        for (int y = 64; y <= 68; y++) world.put(-8, y, -8, class_2246.field_10431);
        for (int x = -10; x <= -6; x++) {
            for (int z = -10; z <= -6; z++) {
                if (x != -8 || z != -8) world.put(x, 67, z, class_2246.field_10503);
            }
        }
        world.put(-8, 69, -8, class_2246.field_10503);
        return world;
    }

    /** Worn iron armour (the helmet nearly broken), a nearly broken iron pickaxe, two effects, some hunger. */
    private static class_746 player(class_1937 world) {
        class_746 player = new class_746(world, 0.5, 64, 0.5);
        player.worn.put(class_1304.field_6169, damaged(class_1802.field_8743, 157));
        player.worn.put(class_1304.field_6174, damaged(class_1802.field_8523, 100));
        player.worn.put(class_1304.field_6172, damaged(class_1802.field_8396, 40));
        player.worn.put(class_1304.field_6166, damaged(class_1802.field_8660, 170));
        player.mainHand = damaged(class_1802.field_8403, 246);
        player.effects.add(new class_1293(0x33EBFF, 20 * 90));
        player.effects.add(new class_1293(0xF82423, Integer.MAX_VALUE));
        player.hunger.food = 13;
        player.hunger.saturation = 3;
        return player;
    }

    private static class_1799 damaged(class_1802.Item item, int damage) {
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }

    private static void show(class_310 client) {
        BufferedImage[] shown = {client.frame().image};
        JPanel panel = new JPanel() {
            @Override protected void paintComponent(Graphics g) {
                g.drawImage(shown[0], 0, 0, getWidth(), getHeight(), null);
            }
        };
        panel.setPreferredSize(new Dimension(client.method_22683().method_4486() * 2, client.method_22683().method_4502() * 2));
        panel.setFocusable(true);
        panel.addKeyListener(new KeyAdapter() {
            @Override public void keyPressed(KeyEvent e) { client.keyPress(glfwKey(e.getKeyCode())); }

            @Override public void keyTyped(KeyEvent e) {
                if (!Character.isISOControl(e.getKeyChar())) client.charTyped(e.getKeyChar());
            }
        });
        panel.addMouseListener(new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e) { client.click(e.getX() / 2, e.getY() / 2); }
        });
        panel.addComponentListener(new ComponentAdapter() {
            @Override public void componentResized(ComponentEvent e) { client.resize(panel.getWidth() / 2, panel.getHeight() / 2); }
        });
        JFrame frame = new JFrame("Minecraft (stand-in)");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        panel.requestFocusInWindow();
        // A tick and a frame come every 50 ms, so anything counted in frames advances once per
        // tick. The game, unlike this launcher, draws frames independently of its 20 ticks a
        // second.
        new Timer(50, e -> {
            client.tick();
            shown[0] = client.frame().image;
            panel.repaint();
        }).start();
    }

    /**
     * Only F1 to F12, Escape, Backspace and Enter are translated; other AWT codes pass through
     * unchanged. That matches GLFW for letters, digits and space, but not for keys such as the
     * arrows (AWT 37, GLFW 263).
     */
    private static int glfwKey(int awtKey) {
        if (awtKey >= KeyEvent.VK_F1 && awtKey <= KeyEvent.VK_F12) return GLFW.GLFW_KEY_F1 + awtKey - KeyEvent.VK_F1;
        return switch (awtKey) {
            case KeyEvent.VK_ESCAPE -> GLFW.GLFW_KEY_ESCAPE;
            case KeyEvent.VK_BACK_SPACE -> GLFW.GLFW_KEY_BACKSPACE;
            case KeyEvent.VK_ENTER -> GLFW.GLFW_KEY_ENTER;
            default -> awtKey;
        };
    }
}
