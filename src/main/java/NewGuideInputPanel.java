/*
 * An AWT input panel that edits a shared NewGuide_State, the model for a two-wire line: centers
 * distance, wire diameter, frequency and three material constants. The constructor seeds every
 * text field and slider from the state and places each component at fixed pixel coordinates. It
 * also fills two wire-diameter tables that the hidden gauge slider indexes. Slider moves write the
 * state at once. Typed text is read only when Update is pressed, and then it is clamped to the
 * state's ranges. Both paths end in state.ignition(), which recomputes from the new values.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.DecimalFormat;

public class NewGuideInputPanel extends Panel implements ActionListener, AdjustmentListener {

    /**
     * Shared model: every listener reads its ranges from it and writes its results back to it
     * before calling ignition().
     */
    private NewGuide_State state;
	
	/**
	 * Fills the panel, and its darker() and brighter() shades form the bevelled frame drawn in
	 * paint().
	 */
	private static final Color bgcolor = new Color(236,236,236);
	
	/**
	 * These fonts are static, so each new panel's constructor overwrites them for every instance
	 * of the class.
	 */
	private static Font labfont;
	private static Font normalfont;
	private static Font smallfont;
	
	
	/**
	 * Resolution of sliders 1 to 3: a position v maps to min + (max - min) * v / ScrollMax, so
	 * with the default 10000 a position of 5000 gives the midpoint of the range.
	 */
	public int ScrollMax = 10000;
								
	private Label titlelabel;
	private Label lab1; 		// centers distance  D
	private Label lab2; 		// AWG
	private Label lab3; 		// relative mu
	private Label lab4; 		// frequency f
	private Label lab5; 		// strip thickness t
	private Label lab6; 		// wire diameter d
	private Label lab7; 		// line length L
	private Label ulab1; 		// centers distance  unit
	private Label ulab2; 		// line length  unit
	private Label ulab3; 		// wire diameter  unit
	private Label ulab4; 		// frequency  unit
	private Label ulab5; 		
	private Label ulab6;
	
	public TextField text1;
	public TextField text2;
	public TextField text3; 	// relative epsilon
	public TextField text4; 	// frequency
	public TextField text5; 	// line length
	public TextField text6; 	// wire diameter
	public TextField text7; 	// sigma of the substrate
	public TextField text8; 	// sigma of the strip (metal)
	
	/**
	 * slider1 drives the centers distance, slider2 the frequency, slider3 the wire diameter and
	 * slider4 the index into the diameter tables.
	 */
	public Scrollbar slider1;
	public Scrollbar slider2;
	public Scrollbar slider3;
	public Scrollbar slider4;
	
	/**
	 * Indexed by slider4's value, in mils and in millimetres; the constructor fills indices 0 to
	 * 51.
	 */
	public double[] diameter_mm;
	public double[] diameter_mil;
	
	/**
	 * b1, b2 and b3 are the Range buttons beside slider1, slider2 and slider3.
	 */
	public Button b1;
	public Button b2;
	public Button b3;
	public Button b5;
	public Button bupdate;
	public Button binstr;
	
	/**
	 * ps1 and ps2 frame slider3; ps5 and ps6 frame the hidden slider4, because the frequency
	 * slider's frames reuse these names as locals that shadow the fields.
	 */
	public Panel ps1,ps2,ps5,ps6;
	
	/**
	 * The fonts are set first because later steps size the labels and buttons from them; the
	 * slider positions divide by max - min, so each state range needs its maximum above its
	 * minimum.
	 */
	public NewGuideInputPanel(NewGuide_State state){ 
		setLayout(null);
        setBackground(bgcolor);
        
        this.state = state;
        
        // With bigger fonts on, labfont, normalfont and smallfont are 14, 16 and 14 point;
        // otherwise 12, 14 and 12.
        if(MaestroG.useBiggerFont){
        	labfont = state.sanSerifFont.deriveFont(14f);
			normalfont = state.sanSerifFont.deriveFont(16f);
			smallfont = state.sanSerifFont.deriveFont(14f);
		}else{
			labfont = state.sanSerifFont.deriveFont(12f);
			normalfont = state.sanSerifFont.deriveFont(14f);
			smallfont = state.sanSerifFont.deriveFont(12f);
		}
		setFont(labfont);
		
		
		titlelabel = new Label("Input", Label.CENTER);
		if(MaestroG.useBiggerFont)
        	titlelabel.setFont(state.sanSerifFont.deriveFont(Font.BOLD,18f));
        else
        	titlelabel.setFont(state.sanSerifFont.deriveFont(Font.BOLD,16f));
        
		lab1 = new Label("Centers distance  D =  ", Label.RIGHT);
        lab2 = new Label("AWG = ", Label.LEFT); lab2.setFont(labfont); lab2.setForeground(Color.red);
        lab3 = new Label("Relative \u03BC = ", Label.RIGHT); lab3.setFont(labfont);
        lab4 = new Label("Frequency   f  =  ", Label.RIGHT); 
		lab5 = new Label("Strip thickness t  =  ", Label.RIGHT);
		lab6 = new Label("Wire Diameter  d =  ", Label.RIGHT);
		lab7 = new Label("Line Length  L  =  ", Label.RIGHT);
		
		// Each field shows the state value as Java's default double text, 8 columns wide.
		text1 = new TextField(""+state.a,8);
		text3 = new TextField(""+state.epsilon_r,8);
		text4 = new TextField(""+state.frequency,8);
		text5 = new TextField(""+state.lineLength,8);
		text6 = new TextField(""+state.w,8);
		text7 = new TextField(""+state.sigma2,8);
		// Scientific notation with up to three fraction digits, so 58000000 shows as 5.8E7.
		DecimalFormat dec=new DecimalFormat("0.###E0");
		text8 = new TextField(""+dec.format(state.sigma_metal),8);
		
		text1.setFont(labfont);
		text3.setFont(labfont);
		text4.setFont(labfont);
		text5.setFont(labfont);
		text6.setFont(labfont);
		text7.setFont(labfont);
		text8.setFont(labfont);
		
		ulab1 = new Label(" [ mm ]", Label.LEFT);
		ulab2 = new Label(" [ m ]", Label.LEFT);
		ulab3 = new Label(" [ mm ]", Label.LEFT);
		ulab4 = new Label(" [ Hz ]", Label.LEFT);
		ulab5 = new Label(" [ S/m ]", Label.LEFT);
		ulab6 = new Label(" [ S/m ]", Label.LEFT);
		
		ulab4.setFont(labfont); ulab5.setFont(labfont); ulab6.setFont(labfont); 
        
        // Arguments are orientation, value, visible amount, minimum and maximum; with a visible
        // amount of 1 the highest value a user can reach is ScrollMax.
        slider1 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
        slider2 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
        slider3 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
        // Maximum 52 with visible amount 1 gives positions 0 to 51, one for each filled table
        // entry.
        slider4 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,52);
        
        // Places the thumb in proportion to the value: for a range 0 to 10 and a = 2.5 the
        // position is 10000 * 2.5 / 10 = 2500.
        slider1.setValue( (int) ( ScrollMax*(state.a-state.a_minimum)  / (state.a_maximum-state.a_minimum)));
        slider2.setValue( (int) ( ScrollMax*(state.frequency-state.frequency_minimum)  / (state.frequency_maximum-state.frequency_minimum) ));
        slider3.setValue( (int) ( ScrollMax*(state.w-state.w_minimum)  / (state.w_maximum-state.w_minimum) ));
        // Only the starting thumb position; setValue fires no event, so state.w is not changed
        // until the user moves slider4.
        slider4.setValue( 25 );
        
        slider1.setBackground(Color.white);
        slider2.setBackground(Color.white);
        slider3.setBackground(Color.white);
        slider4.setBackground(Color.white);
        
        FontMetrics fmSmall = getFontMetrics(smallfont);
        // The padding characters around "Range" leave room for the label inside each Range button.
        int buttonWidth = fmSmall.stringWidth("XRangeX");
        b1 = new Button("Range");
        b2 = new Button("Range");
        b3 = new Button("Range");
        bupdate = new Button("Update");
        b1.setBackground(Color.white);
        b2.setBackground(Color.white);
        b3.setBackground(Color.white);
        bupdate.setBackground(Color.white);
        
        binstr = new Button("Instructions");
		binstr.setBackground(Color.white);
		
        
        // add-on for the instructions button
        add(binstr);
		int buttonx = 175;
		int buttony = 10;
		int buttonwide = 100; 
		int buttonheight = 22; 
		binstr.setBounds(buttonx,buttony,buttonwide,buttonheight); 
		
		// AWT paints components added earlier on top, so the button covers this black panel and
		// only its one-pixel border shows as a frame.
		Panel pin = new Panel(); // add a frame around the instructions button
		pin.setBackground(Color.black); 
		add(pin);
		pin.setBounds(buttonx-1,buttony-1,buttonwide+2,buttonheight+2);        
		// end of add-on for the instructions button
		
		add(titlelabel);
		add(lab1);
        add(lab2);
        add(lab3);
        add(lab4);
        add(lab6);
        add(text1);
        add(text3);
        add(text4);
        add(text5);
        add(text6);
        add(text7);
        add(text8);
        add(ulab4);
        add(ulab5);
        add(ulab6);
        add(slider1);
        add(slider2);
        add(slider3);
        add(slider4);
        add(b1);
        add(b2);
        add(b3);
        add(bupdate);
                
        int vPosInit=35;
        int dvPos=7;
        int vHeight=15;
        
        int x_sub, y_sub, buttonx_center_displace;
        
        	
        x_sub=10;
        titlelabel.setBounds(x_sub,10,50,18);
        
        // Wire-diameter row: the slider sits at y 85, with its label and field about 23 to 25
        // pixels above it.
        int vPos=vPosInit+50;
        x_sub=20; 
        lab6.setBounds(x_sub,vPos-23,150,15);
        text6.setBounds(x_sub+150,vPos-25,80,18);
        slider3.setBounds(x_sub+60,vPos,196,15);
        // Added after slider3 so they paint beneath it: the cyan panel shows as a one-pixel ring
        // and the black one as a second ring outside it.
        ps1 = new Panel();
        ps1.setBackground(Color.cyan);
        add(ps1);
		ps1.setBounds(x_sub+59,vPos-1,198,17);        
        ps2 = new Panel();
        ps2.setBackground(Color.black);
        add(ps2);
		ps2.setBounds(x_sub+58,vPos-2,200,19);
		// The gauge label and slider4 share the spot of b3 and slider3, so they can stand in for
		// them; they are hidden below.
		lab2.setBounds(x_sub-13,vPos-2,40,16); 
        b3.setBounds(x_sub-5,vPos-2,buttonWidth,20);
		Panel pb3 = new Panel();
		pb3.setBackground(Color.black);
        add(pb3);
		pb3.setBounds(x_sub-6,vPos-3,buttonWidth+2,22);
		slider4.setBounds(x_sub+60,vPos,196,15);
        ps5 = new Panel();
        ps5.setBackground(Color.cyan);
        add(ps5);
		ps5.setBounds(x_sub+59,vPos-1,198,17);        
        ps6 = new Panel();
        ps6.setBackground(Color.black);
        add(ps6);
		ps6.setBounds(x_sub+58,vPos-2,200,19);
		
		// the AWG selector is kept hidden
		lab2.setVisible(false);	
		slider4.setVisible(false);
		ps5.setVisible(false);
		ps6.setVisible(false);
					
        // Centers-distance row, with its slider at y 135.
        x_sub=20;
        y_sub=135;
        lab1.setBounds(x_sub,y_sub-23,150,15); 
        text1.setBounds(x_sub+150,y_sub-25,80,18);
        slider1.setBounds(x_sub+60,y_sub,196,15);
        Panel ps9 = new Panel();
        ps9.setBackground(Color.cyan);
        add(ps9);
		ps9.setBounds(x_sub+59,y_sub-1,198,17);        
        Panel ps10 = new Panel();
        ps10.setBackground(Color.black);
        add(ps10);
		ps10.setBounds(x_sub+58,y_sub-2,200,19);        
        b1.setBounds(x_sub-5,y_sub-2,buttonWidth,20);
        Panel pb1 = new Panel();
		pb1.setBackground(Color.black);
        add(pb1);
		pb1.setBounds(x_sub-6,y_sub-3,buttonWidth+2,22);
        
        x_sub=20;
        // Frequency row, with its slider at y 185.
        int y_frequency=185;
        lab4.setBounds(x_sub,y_frequency-23,150,15);
        text4.setBounds(x_sub+150,y_frequency-25,80,18);
        ulab4.setBounds(x_sub+227,y_frequency-25,40,15);
        slider2.setBounds(x_sub+60,y_frequency,196,15);
        // These locals shadow the ps5 and ps6 fields, so the fields still refer to the hidden
        // slider4 frames.
        Panel ps5 = new Panel();
        ps5.setBackground(Color.cyan);
        add(ps5);
		ps5.setBounds(x_sub+59,y_frequency-1,198,17);        
        Panel ps6 = new Panel();
        ps6.setBackground(Color.black);
        add(ps6);
		ps6.setBounds(x_sub+58,y_frequency-2,200,19);
        b2.setBounds(x_sub-5,y_frequency-2,buttonWidth,20);
        Panel pb2 = new Panel();
		pb2.setBackground(Color.black);
        add(pb2);
		pb2.setBounds(x_sub-6,y_frequency-3,buttonWidth+2,22);
		
		
        // Material row: relative permittivity at x 20, substrate conductivity at 105 and metal
        // conductivity at 200, with the S/m unit labels 18 pixels above the last two.
        int y_material = 227;
        text3.setBounds(20,y_material,70,18);
        text7.setBounds(105,y_material,80,18);
        text8.setBounds(200,y_material,80,18);
        ulab5.setBounds(133,y_material-18,50,15);
        ulab6.setBounds(230,y_material-18,50,15);
        
        // add-on for updating button
		int y_update = 258; 		
		buttonx_center_displace = 20;
		buttonx = buttonx_center_displace;
		buttony = y_update;
		buttonwide=260;
		buttonheight=20; 
		bupdate.setBounds(buttonx,buttony,buttonwide,buttonheight);
		
		Panel ps7 = new Panel();
		ps7.setBackground(Color.cyan);
		add(ps7);
		ps7.setBounds(buttonx-1,buttony-1,buttonwide+2,buttonheight+2);
		
		Panel ps8 = new Panel(); // frame for the update button
		ps8.setBackground(Color.black);
		add(ps8);
		ps8.setBounds(buttonx-2,buttony-2,buttonwide+4,buttonheight+4);
		// end of add-on for the updating button
        
        bupdate.addActionListener(this);
        slider1.addAdjustmentListener(this);
        slider2.addAdjustmentListener(this);
        slider3.addAdjustmentListener(this);
        slider4.addAdjustmentListener(this);
        
        // wire diameters per AWG gauge, in mils and in mm
        diameter_mm = new double [53];
        diameter_mil = new double [53];
        double test = 0;
        
        //bottom part
        test = 5*Math.pow(92,  (41.0/39.0));
        // The millimetre entry is the same value scaled by NewGuide_State.mil_factor; both go
        // through MaestroA.rounder with 6.
        diameter_mil[0] = MaestroA.rounder(test,6);
        diameter_mm[0] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        test = 5*Math.pow(92,  (40.0/39.0));
        diameter_mil[1] = MaestroA.rounder(test,6);
        diameter_mm[1] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        test = 5*Math.pow(92,  1);
        diameter_mil[2] = MaestroA.rounder(test,6);
        diameter_mm[2] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        test = 5*Math.pow(92,  (38.0/39.0));
        diameter_mil[3] = MaestroA.rounder(test,6);
        diameter_mm[3] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        test = 5*Math.pow(92,  (37.0/39.0));
        diameter_mil[4] = MaestroA.rounder(test,6);
        diameter_mm[4] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        test = 5*Math.pow(92,  (36.0/39.0));
        diameter_mil[5] = MaestroA.rounder(test,6);
        diameter_mm[5] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        // Loop pass i writes index i + 6 with k = 35 - i, so index 6 uses 35/39 and index 37 uses
        // 4/39.
        for(int i=0;i<32;i++){    
	        test = 5*Math.pow(92,  (36.0 - (i+1.0))/39.0);
	        diameter_mil[i+6] = MaestroA.rounder(test,6);
	        diameter_mm[i+6] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        }   
        // top part
        test = 5*Math.pow(92, -(4.0/39.0));
        diameter_mil[51] =  MaestroA.rounder(test,6);
        diameter_mm[51] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        test = 5*Math.pow(92, -(3.0/39.0));
        diameter_mil[50] =  MaestroA.rounder(test,6);
        diameter_mm[50] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        diameter_mil[49] = 3.94 ;diameter_mm[49] = 0.1 ;
        test = 5*Math.pow(92, -(2.0/39.0));
        diameter_mil[48] =  MaestroA.rounder(test,6);
        diameter_mm[48] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);
        diameter_mil[47] = 4.41 ;diameter_mm[47] = 0.112 ;
        test = 5*Math.pow(92, -(1.0/39.0));
        diameter_mil[46] =  MaestroA.rounder(test,6);
        diameter_mm[46] = MaestroA.rounder(test*NewGuide_State.mil_factor,6); 
        diameter_mil[45] = 4.92 ;diameter_mm[45] = 0.125 ; 
        test = 5*Math.pow(92, (0.0/39.0));
        diameter_mil[44] =  MaestroA.rounder(test,6);
        diameter_mm[44] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);  
        diameter_mil[43] = 5.51 ;diameter_mm[43] = 0.14 ;  
        test = 5*Math.pow(92, (1.0/39.0));
        diameter_mil[42] =  MaestroA.rounder(test,6);
        diameter_mm[42] = MaestroA.rounder(test*NewGuide_State.mil_factor,6);      
        diameter_mil[41] = 6.3 ;diameter_mm[41] = 0.16002 ;   
        diameter_mil[40] = 7.09 ;diameter_mm[40] = 0.18 ; 
        // The mils value is kept unrounded here, and only the mm value goes through the rounder,
        // with 8.
        diameter_mil[39] = 5*Math.pow(92, (3.0/39.0));
        diameter_mm[39] = MaestroA.rounder(diameter_mil[39]*NewGuide_State.mil_factor,8);  
        diameter_mil[38] = 7.87 ;diameter_mm[38] = 0.2 ;
	}
	

	
		
	/**
	 * Repaints the bevel: 2-pixel darker strips on the bottom and right edges and brighter ones on
	 * the top and left, then the material symbols and the two unit tags.
	 */
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		g.clearRect(0,0,getSize().width-1,getSize().height-1);
		
		g.setFont(normalfont);
		FontMetrics fm = g.getFontMetrics();
				
		// Frame
        g.setColor(bgcolor.darker());
        g.fillRect(0,getSize().height-2,getSize().width,2);
        g.fillRect(getSize().width-2,0,2,getSize().height);
        g.setColor(bgcolor.brighter());
        g.fillRect(0,0,2,getSize().height-1);
        g.fillRect(0,0,getSize().width-2,2);
        
        int vPosInit=30;
        int dvPos=2;
        int vHeight=20;
        
        // symbols of the material parameters
        int vPos=vPosInit+9*vHeight+8*dvPos;
		g.setColor(Color.red); 
		// The three calls place the epsilon and sigma symbols, with the given subscript strings,
		// over the fields at x 20, 105 and 200.
		MaestroG.subscripterSymFirst2("\u03B5","r","",g,14,32,vPos-5);
		MaestroG.subscripterSymFirst2("\u03C3","","",g,14,120,vPos-5);
		MaestroG.subscripterSymFirst2("\u03C3","c","",g,14,210,vPos-5);
		
		if(MaestroG.useBiggerFont)
		    g.setFont(state.ttfFont.deriveFont(14f));
		else
			g.setFont(state.ttfFont.deriveFont(12f));
		
		fm = g.getFontMetrics();
		g.setColor(Color.black);
		// These tags sit right of the wire-diameter field (y 60 to 78) and the centers-distance
		// field (y 110 to 128).
		g.drawString("[mm]",252,72);
		g.drawString("[mm]",252,123);
		
		int x1=120, y1=97,xoffset=30;
	}

	
	
	/**
	 * Reads the fields in a set order: centers distance, wire diameter, then the check between the
	 * two, then permittivity, the two conductivities and frequency. An in-range value is stored
	 * and its slider moved. An out-of-range value is replaced by the nearer bound, written back to
	 * the field, and its slider set to 0 or ScrollMax. Text that does not parse sets the value to
	 * 0 (1 for permittivity) and leaves the field as typed. For a range of 1 to 10, typing 12
	 * stores 10 and shows "10.0".
	 */
	public void actionPerformed(ActionEvent evt){
		if (evt.getSource() == bupdate){
		
	   		// centers distance 
	        try { if (Double.valueOf(text1.getText())<=state.a_maximum && Double.valueOf(text1.getText())>=state.a_minimum ) 
	        {	state.a = Double.valueOf(text1.getText()).doubleValue(); 
				// Keeps slider1 in step with the typed value, using the same proportion as the
				// constructor.
				slider1.setValue( (int) ( ScrollMax*(state.a-state.a_minimum)  / (state.a_maximum-state.a_minimum)));} 			
				else { if (Double.valueOf(text1.getText()).doubleValue() > state.a_maximum)
					{ state.a = state.a_maximum; text1.setText(""+state.a_maximum); slider1.setValue(ScrollMax); }  
                else if (Double.valueOf(text1.getText()).doubleValue() < state.a_minimum)
                	{ state.a = state.a_minimum;	text1.setText(""+state.a_minimum); slider1.setValue(0);}
 			}   
            }                               
            catch( NumberFormatException e ) { state.a = 0;}
            
            
	   		// wire diameter
	        try { if (Double.valueOf(text6.getText())<=state.w_maximum && Double.valueOf(text6.getText())>=state.w_minimum) 
	        {	state.w = Double.valueOf(text6.getText()).doubleValue(); 
				// Same proportional mapping as for the centers distance, applied to the
				// wire-diameter range.
				slider3.setValue( (int) ( ScrollMax*(state.w - state.w_minimum) / (state.w_maximum-state.w_minimum)));
                } else {	
				if (Double.valueOf(text6.getText()).doubleValue() > state.w_maximum)
				 { state.w = state.w_maximum;	text6.setText(""+state.w_maximum); slider3.setValue(ScrollMax);}
				else if (Double.valueOf(text6.getText()).doubleValue() < state.w_minimum)
				 { state.w = state.w_minimum;	text6.setText(""+state.w_minimum); slider3.setValue(0);}
				}
			}
			catch( NumberFormatException e ) {state.w = 0; }	
	        // The centers distance must not fall below the wire diameter; checked once both are read.
	        if (state.a < state.w)
	        	{ state.a = state.w;	text1.setText(""+state.a); slider1.setValue( (int) ( ScrollMax*(state.a-state.a_minimum)  / (state.a_maximum-state.a_minimum)));}
            
            
	   		// epsilon_r of the substrate
	        try { if (Double.valueOf(text3.getText()) >= 1) state.epsilon_r = Double.valueOf(text3.getText()).doubleValue(); 
                 else { state.epsilon_r = 1;	text3.setText(""+state.epsilon_r); } }
	        catch( NumberFormatException e ) {state.epsilon_r = 1;}
	        
	        
	        
	        // sigma of the substrate
	        try { if (Double.valueOf(text7.getText()) >= 0) state.sigma2 = Double.valueOf(text7.getText()).doubleValue(); 
                 else { state.sigma2 = 0;	text7.setText(""+state.sigma2); } }
	        catch( NumberFormatException e ) {state.sigma2 = 0;}
	        
	        
	        // sigma of the metal strip
	        try { if (Double.valueOf(text8.getText()) >= 0) {
	                                                            // rho_metal is kept as the reciprocal; an entry of 0
	                                                            // gives an infinite resistivity in double
	                                                            // arithmetic.
	                                                            state.sigma_metal = Double.valueOf(text8.getText()).doubleValue();	 
	                                                            state.rho_metal = 1 / state.sigma_metal;
	                                                        }
                else { state.sigma_metal = 1e-99;	 state.rho_metal = 1 / state.sigma_metal; } }
	        catch( NumberFormatException e ) { state.sigma_metal = 0;}

	        
            // frequency
            try { if (Double.valueOf(text4.getText())<=state.frequency_maximum && Double.valueOf(text4.getText())>=state.frequency_minimum ) 
	        {	state.frequency = Double.valueOf(text4.getText()).doubleValue(); 
				// Frequency follows the same clamp-and-sync pattern as the centers distance.
				slider2.setValue( (int) ( ScrollMax*(state.frequency-state.frequency_minimum)  / (state.frequency_maximum-state.frequency_minimum)));} 			
				else { 
				if (Double.valueOf(text4.getText()).doubleValue() > state.frequency_maximum)  
					{ state.frequency = state.frequency_maximum; text4.setText(""+state.frequency_maximum); slider2.setValue(ScrollMax); }  
                else if (Double.valueOf(text4.getText()).doubleValue() < state.frequency_minimum)  
                	{ state.frequency = state.frequency_minimum;	text4.setText(""+state.frequency_minimum); slider2.setValue(0);}
			}	
            }   
            
            catch( NumberFormatException e ) {state.frequency = 0;}       	        
	       
		
		}	
		// Runs after the outer if, so any action event delivered to this listener triggers a
		// recomputation.
		state.ignition();
	}
	
	

	/**
	 * Maps the moved slider's position into its state range, writes the rounded value to the
	 * matching field and calls ignition(). For a frequency range of 1e6 to 1e9 Hz, position 5000
	 * gives 1e6 + 999e6 * 5000 / 10000 = 5.005e8.
	 */
	public void adjustmentValueChanged(AdjustmentEvent evt) { 
		if (  evt.getSource() == slider2) 
			{if (slider2.getValue() >= ScrollMax)
			    {state.frequency = state.frequency_maximum;
                // At the top position the value is set to the exact maximum and the thumb is set
                // again; Scrollbar.setValue fires no AdjustmentEvent, so this does not re-enter
                // the listener.
                slider2.setValue( (int) ( ScrollMax * (state.frequency-state.frequency_minimum) / (state.frequency_maximum-state.frequency_minimum)));
			    }
             else state.frequency = state.frequency_minimum + (state.frequency_maximum-state.frequency_minimum)*slider2.getValue()/ScrollMax;
		    text4.setText(""+state.frequency);
		    state.ignition();}
	    else {
	   		if (evt.getSource() == slider1) 
		 	{
		 	  	// With mils on, slider1 moves a_mil within the mils range, and state.a is left for
		 	  	// the state to handle.
		 	  	if  (state.IsMilsOn==false) {
				if (slider1.getValue() >= ScrollMax)
				{state.a = state.a_maximum; 
				slider1.setValue( (int) (ScrollMax*(state.a-state.a_minimum)  / (state.a_maximum-state.a_minimum)) );
                } else{state.a = state.a_minimum + (state.a_maximum-state.a_minimum)*slider1.getValue()/ScrollMax;}
		    	text1.setText(""+MaestroA.rounder(state.a,7));
		    	// ignition() runs once with the slider value, and once more below if the distance
		    	// is raised to the wire diameter.
		    	state.ignition();
		        // The test uses <=, so equality also takes this branch, which changes nothing.
		        if (state.a <=state.w) {state.a=state.w; 
		        					slider1.setValue( (int) (ScrollMax*(state.a-state.a_minimum)  / (state.a_maximum-state.a_minimum)));
		        					text1.setText(""+MaestroA.rounder(state.a,7)); 
                                    state.ignition();
		        }
		     } else {
		     	if (slider1.getValue() >= ScrollMax)
		     	{state.a_mil = state.a_mil_maximum ; 
                  slider1.setValue( (int) (ScrollMax*(state.a_mil-state.a_mil_minimum)  / (state.a_mil_maximum-state.a_mil_minimum)) );}
		     	else {
		     	state.a_mil = state.a_mil_minimum + (state.a_mil_maximum-state.a_mil_minimum)*slider1.getValue()/ScrollMax; 
		     	}
		     	text1.setText(""+MaestroA.rounder(state.a_mil,7)); 
		     	state.ignition();
                if (state.a_mil <=state.w_mil) {state.a_mil=state.w_mil ;
		        								slider1.setValue( (int) (ScrollMax*(state.a_mil-state.a_mil_minimum)  / (state.a_mil_maximum-state.a_mil_minimum)));
		        								text1.setText(""+MaestroA.rounder(state.a_mil,7)); 
                                                state.ignition();
		        }
		      }
		    }
	    else {
			if (evt.getSource() == slider3) 
				{ state.WG = 0;
		     	if  (state.IsMilsOn==false) {
				if (slider3.getValue() >= ScrollMax)
				{state.w = state.w_maximum; 
                  slider3.setValue( (int) (ScrollMax*(state.w-state.w_minimum)  / (state.w_maximum-state.w_minimum)) );}
                else {state.w = state.w_minimum + (state.w_maximum-state.w_minimum)*slider3.getValue()/ScrollMax;}
		    	text6.setText(""+MaestroA.rounder(state.w,7));
		    	state.ignition();
		        // The diameter is capped at the centers distance, and the field, slider and model
		        // are updated to match.
		        if (state.w > state.a) {state.w=state.a ;
		        						slider3.setValue( (int) (ScrollMax*(state.w-state.w_minimum)  / (state.w_maximum-state.w_minimum)));
		        						text6.setText(""+MaestroA.rounder(state.w,7));
                                        state.ignition();
		        }
		     } else {
			 	if (slider3.getValue() >= ScrollMax)
			 	{state.w_mil = state.w_mil_maximum; 
                  slider3.setValue( (int) (ScrollMax*(state.w_mil-state.w_mil_minimum)  / (state.w_mil_maximum-state.w_mil_minimum)) );}
		     	else {state.w_mil = state.w_mil_minimum + (state.w_mil_maximum-state.w_mil_minimum)*slider3.getValue()/ScrollMax; 
                  	  }
		     	text6.setText(""+MaestroA.rounder(state.w_mil,7)); 
                state.ignition();
		        // Mils mode keeps the same cap, comparing w_mil against a_mil.
		        if (state.w_mil > state.a_mil) {state.w_mil=state.a_mil ;
                								slider3.setValue( (int) (ScrollMax * (state.w_mil-state.w_mil_minimum)  / (state.w_mil_maximum-state.w_mil_minimum)));
                								text6.setText(""+MaestroA.rounder(state.w_mil,7)); 
                                                state.ignition();
                }
		      }
		    }
		    	// Tested after the slider3 branch, inside the same else block.
		    	if (evt.getSource() == slider4) 
		    	{ int slider_ref = slider4.getValue();
		    	  // Loads both units from the same index; WG is the index plus one, so position 25
		    	  // gives WG 26.
		    	  state.w_mil = diameter_mil[slider4.getValue()];
		    	  state.w = diameter_mm[slider4.getValue()];
				  state.WG = slider4.getValue()+1;
				  // step to thinner gauges until the wire fits within the centers distance
                  while (state.w > state.a){slider_ref++;
                                             slider4.setValue(slider_ref);
                                             state.w_mil = diameter_mil[slider4.getValue()];
    	                                     state.w = diameter_mm[slider4.getValue()];
    				                         state.WG = slider4.getValue()+1;
                }
                // The field shows millimetres or mils to match the unit mode.
                if (state.IsMilsOn==false) { 
                  text6.setText(""+MaestroA.rounder(state.w,7));
		        }
                else 
                  text6.setText(""+MaestroA.rounder(state.w_mil,7));
		    	}
	    }
	    }
    }
}
