/*
 * Draws a perspective picture of two round wires over a shaded substrate box, with red dimension
 * lines for the wire diameter d (from w) and the centre spacing D (from a), plus labels for the
 * substrate and wire conductivities and the substrate's epsilon_r. Setters store geometry and
 * material values, and only some of them trigger a repaint. paint renders through an offscreen
 * image: drawCanvas clears it, then drawGuide scales each size against its maximum into pixels and
 * paints fixed layers from back to front. Entering or leaving the canvas with the mouse flips a
 * flag and repaints.
 */
import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;

/**
 * Canvas that displays the two wires above the substrate
 */

public class NewGuideCanvas extends Canvas implements MouseListener {

        private static final Color bgcolor = Color.white;
    private final static Color medium1Color = Color.yellow;
    private final static Color medium2Color = Color.cyan;

	//margins in pixels
	private final static int LeftMargin   = 20;
	private final static int RightMargin  = 10;
	private final static int TopMargin    = 10;
	private final static int BottomMargin = 10;

	/**
	 * Not assigned in this class; drawGuide applies whatever font is stored here before drawing
	 * the labels.
	 */
	public static Font labfont2;	 //used for labels
	/**
	 * Recomputed on every draw as 70 plus the scaled spacing plus 1; the defaults give 70 + 90 + 1
	 * = 161.
	 */
	private int yBottom;
	
	private double frequency,a,b,w,epsilon_r,epsilon_r0,mu_r,phase_velocity,phase_velocity0;
        private double a_maximum,w_maximum,b_maximum,sigma2,sigma_metal;
	private final static double epsilon0=8.841941286e-12,mu0=1.25663706144e-6;
	
	private Image im;
	private Graphics buf;
        private String stmp ;
        private double temp;
        private boolean IsFocusOn=false;
	/**
	 * The defaults give a picture with the spacing at its maximum (a equals a_maximum) and a
	 * diameter well below the spacing, so no warning text is shown.
	 */
	public NewGuideCanvas() {

		//set color for back pane
		setBackground(bgcolor);
               
		// The canvas listens to itself, so the enter and exit handlers below fire for its own
		// area.
		addMouseListener(this);
                a=10;
		a_maximum=11;
		b=0.005;
		b_maximum=0.5;
		w=1.5;
		w_maximum=11;
                epsilon_r=2.3;
        		epsilon_r0=1;
        		mu_r=1;
        		  frequency=1e9;
                sigma2=0;
                sigma_metal=5.8e7;
	}

    public void drawCanvas(Graphics g) {
        g.clearRect(0, 0, getSize().width, getSize().height);
        g.setColor(Color.black);
        drawGuide(g);
    }


private void drawAxis(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double theta= Math.PI/4;
    int Lsize=30;
    g.setColor(Color.black);
    g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin,getSize().height-BottomMargin-Lsize);
    MaestroG.drawArrow(LeftMargin,getSize().height-BottomMargin-Lsize,5,g);
    g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin+Lsize,getSize().height-BottomMargin);
    MaestroG.drawArrow(LeftMargin+Lsize,getSize().height-BottomMargin,7,g);
    g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin+(int)(Lsize*Math.cos(theta)),getSize().height-BottomMargin-(int)(Lsize*Math.sin(theta)));
    // 3D
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor(Color.black);
    int tipH = -25;
    int horizH= LeftMargin;
    int verticH = getSize().height - BottomMargin;
    Polygon pH = new Polygon();
            pH.addPoint(horizH-tipH, verticH+tipH);
            pH.addPoint(horizH-(tipH+2), verticH+(tipH+6));
            pH.addPoint(horizH-(tipH+6), verticH+(tipH+2));
    MaestroG.drawArrow(LeftMargin+(int)(Lsize*Math.cos(theta)),getSize().height-BottomMargin-(int)(Lsize*Math.sin(theta)),9,g);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setFont(labfont2);
    FontMetrics fm = g.getFontMetrics();
    g.drawString("x",LeftMargin-fm.stringWidth("x")/2,getSize().height-BottomMargin-Lsize-10);
    g.drawString("y",LeftMargin+Lsize+10+fm.stringWidth("y"),getSize().height-BottomMargin+fm.getHeight()/3);
    g.drawString("z",LeftMargin+(int)(Lsize*Math.cos(theta))+10,getSize().height-BottomMargin-(int)(Lsize*Math.sin(theta))+2);
}

private void drawGuide(Graphics g) {
    double theta= Math.PI/4;
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
// maximum wire width: 100 pixels
// maximum thickness: 5 pixels
    int thickmax=5;
    int widthmax=100;
    int amax=100;

    // The larger of w_maximum and a_maximum is mapped to 100 pixels and the other is scaled in
    // proportion; thickmax always follows b_maximum/a_maximum. With the defaults (both maxima 11),
    // amax = 100 and thickmax = (int)(0.5/11*100) = 4.
    if (w_maximum>=a_maximum) {amax=(int)((a_maximum/w_maximum)*widthmax);
                               thickmax=(int)((b_maximum/a_maximum)*amax);}
    if (w_maximum<a_maximum)  {amax=100;
			       widthmax=(int)((w_maximum/a_maximum)*amax);
			       thickmax=(int)((b_maximum/a_maximum)*amax);}					
    // The +1 gives any small nonzero diameter at least one pixel, so only an exact zero is drawn
    // with no width. Defaults: (int)(1.5/11*100) + 1 = 13 + 1 = 14 pixels.
    int width=(int)(w/w_maximum*widthmax)+1;
    if (w==0) width=0;
    // Same rule as width: b = 0.005 gives (int)(0.005/0.5*4) + 1 = 1 pixel, and only b == 0 gives
    // 0.
    int thick=(int)(b/b_maximum*thickmax)+1;
    if (b==0) thick=0;
// offset of the substrate box
    int movex=0;
    int movey=3;
// filled bottom of box	    	
	g.setColor(new Color(234,245,255));
  // The back and floor faces are painted first, so the wedges and top faces drawn later lie over
  // them.
  Polygon boxbot = new Polygon();
            boxbot.addPoint(15+movex, 140+movey);
            boxbot.addPoint(175+movex, 0+movey);
            boxbot.addPoint(307+movex, 0+movey);
            boxbot.addPoint(275+movex, 40+movey);
            boxbot.addPoint(275+movex, 140+movey);
	g.fillPolygon(boxbot);
// filled side of box 	
	g.setColor(new Color(224,235,245));
 Polygon boxside = new Polygon();
            boxside.addPoint(307+movex, 0+movey);
            boxside.addPoint(275+movex, 40+movey);
            boxside.addPoint(275+movex, 140+movey);
            boxside.addPoint(307+movex, 100+movey);
	g.fillPolygon(boxside);
    Color MetalColor1=Color.lightGray;
    Color MetalColor2=new Color(220,220,220);
    Color MetalColor3=new Color(235,235,235);
    int xLeft=LeftMargin+40;
    int xRight=getSize().width-RightMargin-80;
    int xCenter=(xRight+xLeft)/2;
    int yCenter=getSize().height/2;

    int xRef=xCenter-width/2;
    // Only stored in the field; the drawing below positions the wires around yCenter instead.
    yBottom=70+(int)((a/a_maximum)*amax)+1;
    int yTop=70;

       int slabDH=5;
       int slabDepth=90;

    // width/2 is integer division before the widening to double, so the radius is a whole pixel
    // count (width 14 gives 7).
    double raggio=width/2;
    int iraggio=width/2;
// These two points lie up and to the right of the centre at 45 degrees. With radius 7 and
// sin(pi/4) near 0.707: x1 = xCenter+9, y1 = yCenter-16, x2 = xCenter+16, y2 = yCenter-9. Their
// midpoint moved by 2*far = 300 pixels right and up is the common apex of both wedges.
int x1 =xCenter+(int)(2*Math.sin(theta)*raggio);
int y1 =yCenter-(int)(3.25*Math.sin(theta)*raggio);
int x2 =xCenter+(int)(3.25*Math.sin(theta)*raggio);
int y2 =yCenter-(int)(2*Math.sin(theta)*raggio);
int far=150;
 // Fills a wedge running from the left wire's cross-section toward the far apex, shaded from white
 // to gray across the wire. Its two near corners are the wire's centre shifted by plus or minus
 // radius*sin(45°) in each axis.
 g2d.setPaint(new GradientPaint(xCenter+iraggio-(int)((a/a_maximum)*amax/2)-(int)(Math.sin(theta)*iraggio),
					 yCenter-(int)(Math.sin(theta)*iraggio),Color.white,
					 xCenter+iraggio-(int)((a/a_maximum)*amax/2)+(int)(Math.sin(theta)*iraggio)-1,
					 yCenter+(int)(Math.sin(theta)*iraggio),Color.gray));
  Polygon pK = new Polygon();
            pK.addPoint(xCenter+iraggio-(int)((a/a_maximum)*amax/2)-(int)(Math.sin(theta)*iraggio), yCenter-(int)(Math.sin(theta)*iraggio));
            pK.addPoint(xCenter+iraggio-(int)((a/a_maximum)*amax/2)+(int)(Math.sin(theta)*iraggio)-1, yCenter+(int)(Math.sin(theta)*iraggio));
            pK.addPoint((x1+x2)/2+2*far, (y1+y2)/2-2*far);
            pK.addPoint((x1+x2)/2+2*far, (y1+y2)/2-2*far);
	g.fillPolygon(pK);
// The two edge lines are drawn in different grays, so the wedge reads as a lit upper side and a
// shaded lower side.
g.setColor(Color.lightGray);
g.drawLine(xCenter+iraggio-(int)((a/a_maximum)*amax/2)-(int)(Math.sin(theta)*iraggio), yCenter-(int)(Math.sin(theta)*iraggio),(x1+x2)/2+2*far, (y1+y2)/2-2*far);
g.setColor(Color.gray);
g.drawLine(xCenter+iraggio-(int)((a/a_maximum)*amax/2)+(int)(Math.sin(theta)*iraggio)-1, yCenter+(int)(Math.sin(theta)*iraggio),(x1+x2)/2+2*far, (y1+y2)/2-2*far);
g.setColor(bgcolor);
 // Repeats the left wedge for the right wire, offset by the half-spacing the other way. The
 // gradient ends at only 60 percent of the downward offset, so this wedge turns gray sooner.
 g2d.setPaint(new GradientPaint(xCenter+iraggio+(int)((a/a_maximum)*amax/2)-(int)(Math.sin(theta)*iraggio),
					 yCenter-(int)(Math.sin(theta)*iraggio),Color.white,
					 xCenter+iraggio+(int)((a/a_maximum)*amax/2)+(int)(Math.sin(theta)*iraggio)-1,
					 yCenter+60*(int)(Math.sin(theta)*iraggio)/100,Color.gray));
Polygon pH = new Polygon();
            pH.addPoint(xCenter+iraggio+(int)((a/a_maximum)*amax/2)-(int)(Math.sin(theta)*iraggio), yCenter-(int)(Math.sin(theta)*iraggio));
            pH.addPoint(xCenter+iraggio+(int)((a/a_maximum)*amax/2)+(int)(Math.sin(theta)*iraggio)-1, yCenter+(int)(Math.sin(theta)*iraggio));
            pH.addPoint((x1+x2)/2+2*far, (y1+y2)/2-2*far);
            pH.addPoint((x1+x2)/2+2*far, (y1+y2)/2-2*far);
	g.fillPolygon(pH);
g.setColor(Color.lightGray);
g.drawLine(xCenter+iraggio+(int)((a/a_maximum)*amax/2)-(int)(Math.sin(theta)*iraggio), yCenter-(int)(Math.sin(theta)*iraggio),(x1+x2)/2+2*far, (y1+y2)/2-2*far);
g.setColor(Color.gray);
g.drawLine(xCenter+iraggio+(int)((a/a_maximum)*amax/2)+(int)(Math.sin(theta)*iraggio)-1, yCenter+(int)(Math.sin(theta)*iraggio),(x1+x2)/2+2*far, (y1+y2)/2-2*far);
g.setColor(bgcolor);

// setColor replaces the gradient paint, so this 3-pixel strip across the top right of the canvas
// is plain background color.
g.fillRect(getSize().width/3,0,2*getSize().width/3+10,3);

// filled top of box
	
	g.setColor(new Color(224,235,245));
 // The left top face is painted after the wedges, so it covers the parts of them that fall over
 // the box.
 Polygon box2 = new Polygon();
            box2.addPoint(15+movex, 140+movey);
            box2.addPoint(175+movex, 0+movey);
            box2.addPoint(65+movex, 0+movey);
            box2.addPoint(15+movex, 40+movey);
	g.fillPolygon(box2);
 g.setColor(Color.lightGray);
 g.drawLine(15+movex, 140+movey, 175+movex, 0+movey);
 
	int rule = AlphaComposite.SRC_OVER;
	float alpha = 0.9f;
	// The box top goes on at 90 percent opacity and the front face at 20 percent, so the wedges
	// drawn earlier still show through.
	g2d.setComposite(AlphaComposite.getInstance(rule, alpha));
	g.setColor(new Color(245,245,255));
 Polygon boxtop2 = new Polygon();
            boxtop2.addPoint(15+movex, 40+movey);
            boxtop2.addPoint(67+movex, 0+movey);
            boxtop2.addPoint(307+movex, 0+movey);
            boxtop2.addPoint(275+movex, 40+movey);
	g.fillPolygon(boxtop2);
	alpha = 0.2f;
	g2d.setComposite(AlphaComposite.getInstance(rule, alpha));
	g.setColor(new Color(250,250,250));
	g.fillRect(15+movex, 40+movey, 260, 100);
	// The composite has to be reset to opaque here. The buffer's Graphics is reused on every
	// paint, so without this the dimension lines, the labels and the next pass would all be drawn
	// translucent.
	g2d.setComposite(AlphaComposite.getInstance(rule, 1.0f));
// cross sections of the wires
g.setColor(new Color(155,155,155));
// Each oval's left edge sits at xCenter ± half-spacing, so the wire centres are iraggio to the
// right of those points. That is why the D line, the labels and the wedges all add iraggio.
g.fillOval(xCenter-(int)((a/a_maximum)*amax/2), yCenter-iraggio,width,width);
g.fillOval(xCenter+(int)((a/a_maximum)*amax/2), yCenter-iraggio,width,width);
// A lighter oval inset by one pixel leaves a one-pixel gray outline around each wire.
g.setColor(new Color(240,240,240));
g.fillOval(xCenter+1-(int)((a/a_maximum)*amax/2), yCenter-iraggio+1,width-2,width-2);
g.fillOval(xCenter+1+(int)((a/a_maximum)*amax/2), yCenter-iraggio+1,width-2,width-2);
// dimension lines for diameter d
g.setColor(Color.red);
g.drawLine(xCenter-(int)((a/a_maximum)*amax/2),yCenter,xCenter-(int)((a/a_maximum)*amax/2),yCenter-iraggio-25);
g.drawLine(xCenter+width-(int)((a/a_maximum)*amax/2)-1,yCenter,xCenter+width-(int)((a/a_maximum)*amax/2)-1,yCenter-iraggio-25);
g.drawLine(xCenter+(int)((a/a_maximum)*amax/2),yCenter,xCenter+(int)((a/a_maximum)*amax/2),yCenter-iraggio-25);
g.drawLine(xCenter+width+(int)((a/a_maximum)*amax/2)-1,yCenter,xCenter+width+(int)((a/a_maximum)*amax/2)-1,yCenter-iraggio-25);
// For radii over 10 pixels the d arrows fit inside the dimension lines. Otherwise they point
// inward from outside. With the default radius of 7, the outside layout is used.
if (iraggio>10) {
g.drawLine(xCenter+width-(int)((a/a_maximum)*amax/2)-1,yCenter-iraggio-20,xCenter-(int)((a/a_maximum)*amax/2),yCenter-iraggio-20);
g.drawLine(xCenter+width+(int)((a/a_maximum)*amax/2)-1,yCenter-iraggio-20,xCenter+(int)((a/a_maximum)*amax/2),yCenter-iraggio-20);
MaestroG.drawArrow(xCenter+width-(int)((a/a_maximum)*amax/2)-10,yCenter-iraggio-20,7,g);
MaestroG.drawArrow(xCenter-(int)((a/a_maximum)*amax/2)+10,yCenter-iraggio-20,8,g);
MaestroG.drawArrow(xCenter+width+(int)((a/a_maximum)*amax/2)-10,yCenter-iraggio-20,7,g);
MaestroG.drawArrow(xCenter+(int)((a/a_maximum)*amax/2)+10,yCenter-iraggio-20,8,g);
}
else {
// small wires: arrows drawn outside the dimension lines
g.drawLine(xCenter+width-(int)((a/a_maximum)*amax/2),yCenter-iraggio-20,xCenter-(int)((a/a_maximum)*amax/2),yCenter-iraggio-20);
g.drawLine(xCenter+width+(int)((a/a_maximum)*amax/2),yCenter-iraggio-20,xCenter+(int)((a/a_maximum)*amax/2),yCenter-iraggio-20);
// The arrows on the inner sides are drawn only when the half-spacing is over 15 pixels, so they
// cannot run into the opposite wire's markings. The default half-spacing of 45 pixels draws them.
if ((int)((a/a_maximum)*amax/2)>15) MaestroG.drawArrow(xCenter+width-(int)((a/a_maximum)*amax/2)+9,yCenter-iraggio-20,8,g);
MaestroG.drawArrow(xCenter-(int)((a/a_maximum)*amax/2)-10,yCenter-iraggio-20,7,g);
MaestroG.drawArrow(xCenter+width+(int)((a/a_maximum)*amax/2)+9,yCenter-iraggio-20,8,g);
if ((int)((a/a_maximum)*amax/2)>15) MaestroG.drawArrow(xCenter+(int)((a/a_maximum)*amax/2)-10,yCenter-iraggio-20,7,g);
}
// dimension lines for distance D
g.drawLine(xCenter+iraggio+(int)((a/a_maximum)*amax/2),yCenter+iraggio,xCenter+iraggio+(int)((a/a_maximum)*amax/2),yCenter+iraggio+20);
g.drawLine(xCenter+iraggio-(int)((a/a_maximum)*amax/2),yCenter+iraggio,xCenter+iraggio-(int)((a/a_maximum)*amax/2),yCenter+iraggio+20);
// The D arrows go inside the line when the half-spacing is over 10 pixels, and outside it when the
// wires are closer.
if ((int)((a/a_maximum)*amax/2)>10) {
g.drawLine(xCenter+iraggio+(int)((a/a_maximum)*amax/2),yCenter+iraggio+15,xCenter+iraggio-(int)((a/a_maximum)*amax/2),yCenter+iraggio+15);
MaestroG.drawArrow(xCenter+iraggio+(int)((a/a_maximum)*amax/2)-10,yCenter+iraggio+15,7,g);
MaestroG.drawArrow(xCenter+iraggio-(int)((a/a_maximum)*amax/2)+10,yCenter+iraggio+15,8,g);
}
else {
g.drawLine(xCenter+iraggio+(int)((a/a_maximum)*amax/2),yCenter+iraggio+15,xCenter+iraggio-(int)((a/a_maximum)*amax/2),yCenter+iraggio+15);
MaestroG.drawArrow(xCenter+iraggio+(int)((a/a_maximum)*amax/2)+10,yCenter+iraggio+15,8,g);
MaestroG.drawArrow(xCenter+iraggio-(int)((a/a_maximum)*amax/2)-10,yCenter+iraggio+15,7,g);
}
    // The d and D labels are still red here, because the color set before the dimension lines has
    // not been changed yet.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
g.drawString("d",xCenter+iraggio-(int)((a/a_maximum)*amax/2)-3,yCenter-iraggio-27);
g.drawString("d",xCenter+iraggio+(int)((a/a_maximum)*amax/2)-3,yCenter-iraggio-27);
g.drawString("D",xCenter+iraggio-3,yCenter+iraggio+30);
g.setColor(Color.black);
// The + marks are drawn in black, about at each wire centre.
g.drawString("+",xCenter+iraggio-(int)((a/a_maximum)*amax/2)-4,yCenter+5);
g.drawString("+",xCenter+iraggio+(int)((a/a_maximum)*amax/2)-4,yCenter+5);
g.setColor(Color.black);
int x=100;
int y=getSize().height-5;
// edges of the box
g.setColor(Color.lightGray);
// The box outline is drawn last among the shapes so it stays visible over the translucent faces.
g.drawLine(15+movex, 40+movey, 67+movex, 0+movey);
g.drawLine(275+movex, 40+movey, 307+movex, 0+movey);
g.drawLine(15+movex, 40+movey, 275+movex, 40+movey);
g.drawLine(15+movex, 140+movey, 275+movex, 140+movey);
g.drawLine(15+movex, 40+movey, 15+movex, 140+movey);
g.drawLine(275+movex, 40+movey, 275+movex, 140+movey);
g.drawLine(275+movex, 140+movey, 307+movex, 100+movey);
             g.setFont(labfont2);

// warning lines
int xstart=5;
int xstart1 = xstart;
// This compares the raw values, not pixels. A diameter equal to or larger than the centre spacing
// would make the wires overlap, so the red warning text is shown.
if (w>=a) {
                g.setColor(Color.red);
		g.drawString("WARNING!",xstart1,65);
		g.drawString("Reduce ",xstart1,65+15);
		g.drawString("diameter d",xstart1,95);
		g.drawString("or increase",xstart1,65+15+30);
		g.drawString("distance D",xstart1,65+15+45);
	}
int refnew=yTop+30;
// labels
                g.setColor(Color.red);
		g.drawString("Substrate",25,165);
		g.drawString("Wires",170,165);
		g.setColor(Color.black);
				// epsilon_r and sigma2 are rounded for display. The wire conductivity uses a
				// scientific pattern, so the default 5.8e7 shows as 5.8E7.
				MaestroG.subscripter("ε","r","  = "+MaestroA.rounder(epsilon_r,4),g,12,18,180);
				MaestroG.subscripter("σ","","" +" = "+MaestroA.rounder(sigma2,6)+" [S/m]",g,12,23,195);
        DecimalFormat dec=new DecimalFormat("0.###E0");
// wires
				MaestroG.subscripter("σ","c"," = "+dec.format(sigma_metal)+" [S/m]",g,12,165,180);

    // Antialiasing is left off on the shared buffer Graphics after each pass. The next drawGuide
    // call turns it back on at its start.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
}

	/**
	 * set thickness
	 */
     public synchronized void setThick(double b_new) {
		b=b_new;
		repaint();
	}
public synchronized void setThickmax(double b_maximum_new) {
		b_maximum=b_maximum_new;
		repaint();
	}
	
    public synchronized void setStrip(double w_new) {
                w=w_new;
		repaint();
	}
public synchronized void setStripmax(double w_maximum_new) {
		w_maximum=w_maximum_new;
		repaint();
	}

/**
	 * set frequency
	 */
    public synchronized void setFrequency(double frequency_new) {
		frequency=frequency_new;
 
	}

	
    /**
     * No repaint here. The new spacing appears only when something else repaints the canvas.
     */
    public synchronized void setWidth(double a_new) {
		a=a_new;
	}
    public synchronized void setWidthMax(double a_maximum_new) {
		a_maximum=a_maximum_new;
	}

	public synchronized void setEpsilon(double epsilon_r_new) {
		epsilon_r=epsilon_r_new;
 		}
	public synchronized void setEpsilon0(double epsilon_r0_new) {
		epsilon_r0=epsilon_r0_new;
 	}

	public synchronized void setMu(double mu_new) {
		mu_r=mu_new;
	}
	public synchronized void setSigma2(double sigma2_new) {
		sigma2=sigma2_new;
	}
    public synchronized void setSigmaMetal(double sigma_metal_new) {
		sigma_metal=sigma_metal_new;
	}
    /**
     * The offscreen image is created on the first paint at the canvas's size at that moment and
     * reused afterwards. Each paint redraws the whole scene into it, then copies it to the screen
     * in a single drawImage.
     */
    public void paint(Graphics g) {
        // Draw image from buffer
		if (im==null) {
            im=createImage(this.getSize().width,this.getSize().height);
			buf=im.getGraphics();
            drawCanvas(buf);
		} else {
            drawCanvas(buf);
		}

        g.drawImage(im,0,0,null);
	}

    /**
     * Calling paint directly skips the default clearing of the component. drawCanvas already
     * clears the buffer before each draw.
     */
    public void update(Graphics g) {
		paint(g);
	}

    public void mouseClicked(MouseEvent evt) {}

    /**
     * Entering and leaving set the focus flag and repaint, so the canvas is redrawn at both
     * transitions.
     */
    public void mouseEntered(MouseEvent evt) {IsFocusOn=true;repaint();}

    public void mouseExited(MouseEvent evt) {IsFocusOn=false;repaint();}

    public void mousePressed(MouseEvent evt) {}

    public void mouseReleased(MouseEvent evt) {}

}
