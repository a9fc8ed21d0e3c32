import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Polygon;

/**
 * Drawing helpers shared by the canvases and panels: arrow heads, circles, text with subscripts
 * and symbols, and GridBag placement.
 */
public class MaestroG {

	public static boolean useBiggerFont = false;

	/**
	 * A filled arrow head with its base at (x, y) and its tip 10 pixels further on: dir 5 points
	 * up, 7 right, 8 left and 9 up-right.
	 */
	public static void drawArrow(int x, int y, int dir, Graphics g) {
		// Any other dir leaves both at 0, so all three points fall on (x, y).
		double ux = 0, uy = 0;
		switch (dir) {
			case 5: uy = -1; break;
			case 7: ux = 1; break;
			case 8: ux = -1; break;
			// A unit diagonal, so the tip lands about 7 pixels right and 7 up.
			case 9: ux = Math.sqrt(.5); uy = -Math.sqrt(.5); break;
		}
		Polygon p = new Polygon();
		p.addPoint(x + (int)Math.round(10*ux), y + (int)Math.round(10*uy));
		// The base corners lie 4 pixels either side of (x, y), across the direction. For dir 7 the
		// tip is (x+10, y) and the corners are (x, y+4) and (x, y-4).
		p.addPoint(x - (int)Math.round(4*uy), y + (int)Math.round(4*ux));
		p.addPoint(x + (int)Math.round(4*uy), y - (int)Math.round(4*ux));
		g.fillPolygon(p);
	}

	public static void fillCircle(int x, int y, int r, Graphics g) {
		// fillOval and drawOval take the bounding box's top-left corner, so (x, y) is shifted by r
		// to make it the centre.
		g.fillOval(x - r, y - r, 2*r, 2*r);
	}

	public static void drawCircle(int x, int y, int r, Graphics g) {
		g.drawOval(x - r, y - r, 2*r, 2*r);
	}

	/**
	 * base at (x, y), sub smaller and lowered right after it, then rest. The base font stays set
	 * on g.
	 */
	public static void subscripter(String base, String sub, String rest, Graphics g, int size, int x, int y) {
		Font font = new Font("SansSerif", Font.PLAIN, size);
		g.setFont(font);
		g.drawString(base, x, y);
		x += g.getFontMetrics().stringWidth(base);
		// The subscript is drawn at three quarters of the base size.
		g.setFont(font.deriveFont(size*.75f));
		// Integer division: size 12 lowers the subscript by 4 pixels.
		g.drawString(sub, x, y + size/3);
		x += g.getFontMetrics().stringWidth(sub);
		// The base font is set again, so rest and any later drawing on g use it.
		g.setFont(font);
		g.drawString(rest, x, y);
	}

	public static void subscripterSanSym(String base, String sub, String sym, String rest, Graphics g, int size, int x, int y) {
		subscripter(base, sub, sym + rest, g, size, x, y);
	}

	public static void subscripterSymFirst2(String sym, String sub, String rest, Graphics g, int size, int x, int y) {
		subscripter(sym, sub, rest, g, size, x, y);
	}

	public static void subscripterInfinityThree(String s1, String s2, String s3, String s4, String s5, Graphics g, int size, int x, int y) {
		// The infinity sign follows s1. With sub empty, all the text is drawn at the base size.
		subscripter(s1 + "\u221e" + s2 + s3 + s4 + s5, "", "", g, size, x, y);
	}

	public static void subscripterInfinitySymFirst(String sym, String sub, String s3, String s4, String s5, Graphics g, int size, int x, int y) {
		subscripter(sym, sub, s3 + "\u221e" + s4 + s5, g, size, x, y);
	}

	/**
	 * Adds comp to c, whose layout is a GridBagLayout, in the given cells with the given weights.
	 */
	public static void addComponent(Container c, Component comp, int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty) {
		// A fresh constraints object each call, so fill, anchor and insets keep their GridBag
		// defaults.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		c.add(comp, gbc);
	}
}
