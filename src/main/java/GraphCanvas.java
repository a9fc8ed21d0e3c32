import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Canvas that plots y against x into an offscreen buffer, inside fixed 40-pixel margins.
 */
public class GraphCanvas extends Canvas 
{

    protected final static Color bgcolor = new Color(216, 216, 191);
    protected Image im;
    protected Graphics buf;
    protected final int LeftMargin = 40;
    protected final int TopSep = 40;

    protected final int BottomSep = 40;

    protected final int RightMargin = 40;
    protected int VPos = 0;  //position of the horizontal axis of the graphic
    // textual repository
    protected String XLabel; //label for horizontal axis
    protected String YLabel;
    protected String ZLabel;
    protected String TITLE; //title of the graphic

    protected String X1;  // starting x value
    protected String X2;  // end x value
    protected String X3;  // tick mark at the end of the x axis

    protected String X1_mil;  // starting x value
    protected String X2_mil;  // end x value

    protected String Y1;  // lower end of y axis
    protected String Y2;  // upper end of y axis
    protected String Y3;  // tick mark at the top of the y axis

    protected int NumPoints; //number of points in which the samples are
    protected double[] x; //array with abcissas
    protected double[] y; // array with ordinate values of x
    protected double ymin; // minimum of ordinate
    protected double ymax; // maximum of ordinate
    protected double xmin;// minimum of abcissa
    protected double xmax; // maximum of abcissa
    protected int[] xx; // parallel to x, but in pixels
    protected int[] yy; // parallel to y, but in pixels

    protected double xRef; // x abcissa of reference point (in abs. units)
    protected boolean Should_Plot_Zero_Line;
    protected boolean Should_Plot_Ref_Point;
    protected boolean MilsLabel; // whether mils are given as labels

    protected boolean IsYRangeMaxSet;
    protected boolean IsYRangeMinSet;
    protected boolean IsXRangeMaxSet;
    protected boolean IsXRangeMinSet;

    protected boolean IsWZero; // whether the top of the y axis is drawn as infinity

    public static Font font1;

    public GraphCanvas()
    {
        super();
        this.setBackground(bgcolor);

        XLabel = "x-axis";
        YLabel = "y-axis";
        TITLE = "Unknown Title";

        Y1 = " ";
        Y2 = " ";
        Y3 = " ";

        X1 = " ";
        X2 = " ";
        X1_mil = " ";
        X2_mil = " ";
        X3 = " ";

        NumPoints = 1001; //number of points at which the input function is sampled
        x = new double[NumPoints];
        y = new double[NumPoints];
        xx = new int[NumPoints];
        yy = new int[NumPoints];
        for (int i = 0; i < NumPoints; i++)
        {
            x[i] = i; 
            y[i] = 0;
        }

        IsYRangeMinSet = false;
        IsYRangeMaxSet = false;

        IsXRangeMinSet = false;
        IsXRangeMaxSet = false;

        IsWZero = false;

        xRef = 0;
        Should_Plot_Zero_Line = false;
        Should_Plot_Ref_Point = false;
        MilsLabel = false;
    }

    @Override
    public void paint(Graphics g)
    {
        // The buffer is created once, at the size the canvas has on the first paint; later size
        // changes keep that image.
        if (im == null)
        {
            im = createImage(this.getSize().width, this.getSize().height);
            buf = im.getGraphics();
        }

        drawGraph(buf);
        g.drawImage(im, 0, 0, null);

    }

    /**
     * Calling paint directly skips AWT's default background clear and avoids flicker. drawGraph
     * clears the buffer itself.
     */
    @Override
    public void update(Graphics g)
    {
        paint(g);
    }

    public void drawGraph(Graphics g)
    {
        g.clearRect(0, 0, this.getSize().width, this.getSize().height);
        drawAxis(g); // desenha eixos
        if (Should_Plot_Zero_Line) plotZeroLine(g);
        g.setColor(Color.black);
        g.draw3DRect(0, 0, this.getSize().width - 1, this.getSize().height - 1, false); // contorno do contentor
        // plotPoints runs ignition, which sets xmin, xmax and the axis strings. drawTitle and
        // plotRefPoint use those values, so they must come after.
        plotPoints(g); // desenha a curva
        drawTitle(g);
        drawTitle(g); // desenha xlabel e ylabel e todas os números à volta dos eixos
        if (Should_Plot_Ref_Point) plotRefPoint(g);
    }

    protected void ignition()
    {
        int height = this.getSize().height;
        int width = this.getSize().width;

        // Ranges come from the data unless a setter fixed them. The x range is taken from the
        // first and last samples, so x is expected in ascending order.
        if (!IsYRangeMinSet) ymin = MaestroA.getMin(y);
        if (!IsYRangeMaxSet) ymax = MaestroA.getMax(y);
        if (!IsXRangeMaxSet) xmax = x[x.length - 1];
        if (!IsXRangeMinSet) xmin = x[0];

        if (IsYRangeMinSet || IsYRangeMaxSet) MaestroA.confiner(y, ymax, ymin);
        if (IsXRangeMinSet || IsXRangeMaxSet) MaestroA.confiner(x, xmax, xmin);

        // A flat curve is given a span. For example, y all equal to 3 or to -3 gets a top of 7.
        if (ymin == ymax) ymax = (2 * Math.abs(ymin) + 1);
        for (int i = 0; i < xx.length; i++)
        {
            // Each screen end is paired with the value end in the same argument order. xmax goes
            // to width - RightMargin and ymax to TopSep, so larger y values sit higher.
            xx[i] = (int) MaestroA.mapper(x[i], width - RightMargin, LeftMargin, xmax, xmin);
            yy[i] = (int) MaestroA.mapper(y[i], TopSep, height - BottomSep, ymax, ymin);
        }

        X1 = "" + MaestroA.rounder(x[0], 3);
        X2 = "" + MaestroA.rounder(x[x.length - 1], 3);

        // 1 mil = 0.0254 mm, so x is taken in millimetres. Example: 0.254 gives 10.
        X1_mil = "" + MaestroA.rounder(x[0] / NewGuide_State.mil_factor, 3);
        X2_mil = "" + MaestroA.rounder(x[x.length - 1] / NewGuide_State.mil_factor, 3);

        X3 = "|";
        Y1 = "" + MaestroA.rounder(ymin, 3);
        // A ymax of 1e230 or more is labelled with the infinity sign instead of a number.
        if (ymax < 1e230)
        {
            Y2 = "" + MaestroA.rounder(ymax, 3);
        } else
        {
            Y2 = "\u221e";
        }
        Y3 = "_";

    }

    protected void plotZeroLine(Graphics g)
    {
        // A positive product means both limits have the same sign and zero is outside the range. A
        // limit of exactly 0 still draws the line, at that edge.
        if (ymin * ymax > 0) return;//only plot when ymin and ymax are of different signs
        // The metrics are taken before setFont, so they describe the font already set on g.
        FontMetrics fm = g.getFontMetrics();
        g.setFont(font1);
        //se 0 estiver entre ymin e ymax, tracar linha horizontal perto da origem
        int yy = (int) MaestroA.mapper(0, TopSep, this.getSize().height - BottomSep, ymax, ymin);
        g.setColor(Color.red);
        g.drawLine(LeftMargin, yy, this.getSize().width - RightMargin, yy);
        g.drawString("0", LeftMargin - fm.stringWidth("0"), yy + fm.getHeight() / 3);
    }

    public synchronized void plotZeroLine(boolean Should_Plot_Zero_Line)
    {
        this.Should_Plot_Zero_Line = Should_Plot_Zero_Line;
    }

    protected void plotRefPoint(Graphics g)
    {

        int myX = 0, myY = 0;
        Graphics2D g2d = (Graphics2D) g;
        // Antialiasing is switched off again at the end because g is the shared buffer reused by
        // later draws.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // sample index closest to the reference abcissa
        int i = (int) (NumPoints * (xRef - x[0]) /
                (x[x.length - 1] - x[0]));
        if (i < 0) i = 0;
        if (i >= NumPoints) i = NumPoints - 1;

        myX = (int) MaestroA.mapper(xRef, this.getSize().width - RightMargin,
                LeftMargin, xmax, xmin);
        // A sample at or below zero puts the marker on the horizontal axis.
        if (y[i] > 0)
        {
            myY = (int) MaestroA.mapper(y[i], TopSep, getSize().height - BottomSep, ymax, ymin);
        } else
        {
            myY = getSize().height - BottomSep;
        }
        g.setColor(Color.white);

        g.drawLine(myX, myY, myX, getSize().height - BottomSep + 5);

        g.setColor(Color.red);
        MaestroG.fillCircle(myX, myY, 6, g);
        g.setColor(Color.white);
        MaestroG.drawCircle(myX, myY, 6, g);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    }

    public synchronized void plotRefPoint(boolean Should_Plot_Ref_Point)
    {
        this.Should_Plot_Ref_Point = Should_Plot_Ref_Point;
    } // fim de plotRefPoint

    protected void plotPoints(Graphics g)
    {
        ignition();
        g.setColor(Color.yellow);
        g.drawPolyline(xx, yy, xx.length);

    }

    protected void drawTitle(Graphics g)
    {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm = g.getFontMetrics();
        g.setFont(font1);
        g.setColor(Color.white);

        // XLabel centered below the horizontal axis
        g.drawString(XLabel, (this.getSize().width - fm.stringWidth(XLabel)) / 2, getSize().height - BottomSep + 3 * fm.getHeight() / 2 - 3);
        g.setColor(Color.white);
        // title centered at the top of the drawing panel
        g.drawString(TITLE, (this.getSize().width - fm.stringWidth(TITLE)) / 2, TopSep / 2);
        g.setColor(Color.yellow);

        //in the horizontal axis x1 at the left, x2 at the right
        // and x3 as tick mark at the right end
        g.drawString(X1, LeftMargin - 6, getSize().height - BottomSep + 3 * fm.getHeight() / 2);

        g.drawString(X2, getSize().width - RightMargin - fm.stringWidth(X2) + 15, getSize().height - BottomSep + 3 * fm.getHeight() / 2);

        g.drawString(X3, getSize().width - RightMargin, getSize().height - BottomSep + 5);

        g.drawString(Y1, Math.max(4, LeftMargin - fm.stringWidth(Y1)) - 7, getSize().height - BottomSep + 5);

        // The top label becomes an infinity symbol with an arrow, drawn at fixed pixel positions.
        if (IsWZero)
        {
            MaestroG.subscripterInfinityThree("", "", "", "", "", g, 12, 13, 44);
            g.setFont(font1);

            g.drawLine(22, 34, 22, 24);
            MaestroG.drawArrow(22, 24, 5, g);

        } else
        {
            g.drawString(Y2, Math.max(4, LeftMargin - fm.stringWidth(Y2)) - 7, 44);
        }
        g.drawString(Y3, LeftMargin - 6, 39);
        g.setColor(Color.white);

        // The vertical axis caption is always Z0 [Ω]; YLabel is not drawn.
        MaestroG.subscripter("Z", "0", "", g, 12, 18, getSize().height / 2 - 10);
        g.setFont(font1);
        MaestroG.subscripterSanSym("[", "", "\u03A9", "]", g, 12, 15, getSize().height / 2 + 15);
        g.setFont(font1);
        g.setColor(Color.black);
    }

    protected void drawAxis(Graphics g)
    {
        VPos = getSize().height - BottomSep;
        g.setColor(Color.white);
        //drawing vertical axis
        g.drawLine(LeftMargin, TopSep / 2, LeftMargin, getSize().height - BottomSep + 5);

        MaestroG.drawArrow(LeftMargin, TopSep / 2, 5, g);

        //drawing horizontal axis
        g.drawLine(LeftMargin - 5, VPos, this.getSize().width - RightMargin + 10, VPos);

        MaestroG.drawArrow(this.getSize().width - RightMargin + 10, VPos, 7, g);
    }

    public final synchronized void setXLabel(String XLabel)
    {
        this.XLabel = XLabel;
    }

    public final synchronized void setYLabel(String YLabel)
    {
        this.YLabel = YLabel;
    }

    public final synchronized void setTitle(String TITLE)
    {
        this.TITLE = TITLE;
    }

    public void setWZero(boolean IsWZero)
    {
        this.IsWZero = IsWZero;
    } // fim de setWZero

    public final synchronized void setLabels(String TITLE, String YLabel, String XLabel, String ZLabel)
    {
        this.TITLE = TITLE;
        this.YLabel = YLabel;
        this.XLabel = XLabel;
        this.ZLabel = ZLabel;
    }

    /**
     * The arrays are reallocated only when the length changes. ydata needs at least xdata.length
     * entries.
     */
    public void plot(double[] xdata, double[] ydata)
    {
        if (NumPoints != xdata.length)
        {
            NumPoints = xdata.length;
            x = new double[NumPoints];
            y = new double[NumPoints];
            xx = new int[NumPoints];
            yy = new int[NumPoints];
        }
        for (int i = 0; i < NumPoints; i++)
        {
            x[i] = xdata[i];
            y[i] = ydata[i];
        }
        repaint();
    } // fim de plot

    /**
     * The arguments are in order maximum, then minimum. Both limits become fixed until setAuto is
     * called.
     */
    public void setYRange(double ymax, double ymin)
    {
        IsYRangeMaxSet = IsYRangeMinSet = true;
        this.ymax = ymax;
        this.ymin = ymin;
    }

    public void setYRangeMin(double ymin)
    {
        IsYRangeMinSet = true;
        this.ymin = ymin;
    } // fim de setYRangeMin

    public void setYRangeMax(double ymax)
    {
        IsYRangeMaxSet = true;
        this.ymax = ymax;
    } // fim de setYRangeMax 

    public void setLabelAxis(boolean MilsLabel)
    {
        this.MilsLabel = MilsLabel;
    } // fim de setLabelAxis

    /**
     * On the next paint, both ranges are taken from the data again.
     */
    public void setAuto()
    {
        IsYRangeMaxSet = IsYRangeMinSet = false;
        IsXRangeMaxSet = IsXRangeMinSet = false;
    } // fim de setAuto

    public synchronized void setRefPoint(double xRef)
    {
        this.xRef = xRef;
    }

}
