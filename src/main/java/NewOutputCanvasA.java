/*
 * Draws a read-only summary of a transmission-line calculation held in a shared NewGuide_State:
 * the two dimensions and their ratio, Z0, the per-length C, L, R and G, the wavelengths in vacuum
 * and in the medium, the frequency, and the attenuation and phase constants. Painting goes through
 * an off-screen image. paint creates it on first use, drawCanvas redraws every row into it from
 * the current state, and the image is then copied to the screen, so a caller only needs to update
 * the state and repaint. Each quantity is scaled to a readable unit by threshold branches, and
 * limiting cases of the dimensions are shown as infinity instead of a number.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class  NewOutputCanvasA extends Canvas
{
/**
 * Static, so both fonts are shared by every instance and reassigned by each constructor call, with
 * sizes chosen by MaestroG.useBiggerFont at that moment.
 */
private static Font   normalfont;
private static Font       subfont;
NewGuide_State state;
/**
 * Off-screen buffer and its Graphics, both created together at the first paint and then reused, so
 * the buffer keeps the canvas size it had at that moment.
 */
private Image im;
private Graphics buf;


public NewOutputCanvasA( NewGuide_State st)
{
   state = st;
  

      if ( MaestroG.useBiggerFont) {
       normalfont = st.sanSerifFont.deriveFont( 14f);
          subfont = st.sanSerifFont.deriveFont( 12f);
      } 
      else {
       normalfont = st.sanSerifFont.deriveFont( 12f);
          subfont = st.sanSerifFont.deriveFont( 10f);
      }

}

/**
 * Every call redraws the whole panel into the buffer before copying it, so the screen reflects the
 * current state and never shows a half-drawn panel.
 */
public void paint(Graphics g)
{	
if (im == null) {
	im = createImage(getSize().width, getSize().height);
	buf = im.getGraphics();
	
  	this.drawCanvas(buf);
	}
else {
	drawCanvas(buf);
}
g.drawImage(im,0,0,null);
}

/**
 * Overridden to skip AWT's default clear-to-background before paint, which would flicker; paint
 * already fills the whole area itself.
 */
public void update(Graphics g) {
paint(g);
}

/**
 * Blanks the visible area at once, then schedules a repaint that redraws all values from the
 * state.
 */
public void clear()
{
Graphics g = getGraphics();
g.clearRect(0,0,getSize().width, getSize().height);
g.dispose();
repaint();
}


public void drawCanvas(Graphics g) {


Graphics2D g2d= (Graphics2D) g;
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

Color bgcolor = new Color(236, 236, 236);

// Wave speed in the filling medium and in vacuum, each 1/sqrt(epsilon*mu); epsilon_r = 4, for
// example, halves the speed and so halves the guide wavelength computed below.
double light_velocity =1/Math.sqrt(NewGuide_State.epsilon0*NewGuide_State.mu0*state.epsilon_r);
double light_velocity0 =1/Math.sqrt(NewGuide_State.epsilon0*NewGuide_State.mu0);
int x = 10;
int y = 20; 
int dx = 80;
int dxx =15;
String stmp;
g.setFont(normalfont);

int dy = 13;                      
int dyy = dy+2;

g.setColor(bgcolor);
g.fillRect(0,0,(this.getSize().width),(this.getSize().height));
 
g.setColor(Color.blue);



MaestroG.subscripter("Structure Data", "", "",g,12, x,y);

g.setFont(normalfont);
g.setColor(Color.black);

y+= dyy + 3; 
g.setColor(Color.black);
g.drawString("d",x,y);
g.drawString( " = " + MaestroA.rounder(state.w,5), x+15,y);

g.drawString("[mm]",x+85,y);
g.drawString("D / d",x+150,y);
// With d equal to zero this double division yields Infinity, or NaN if D is zero too.
g.drawString( "  = " + MaestroA.rounder(state.a/state.w,5), x+175,y);

y+= dyy;
g.drawString("D",x,y);
g.drawString( " = " + MaestroA.rounder(state.a,5), x+15,y);
g.drawString("[mm]",x+85,y);

y+= 4;
g.setColor(Color.red);
g.drawLine(5,y+(dyy/4),(this.getSize().width-15),(y+(dyy/4)));

y+=5; 
          
y+= dyy;
g.setColor(Color.blue);
stmp = "";
MaestroG.subscripter("Z","0",stmp,g,12,x,y);

// Z0 is printed as a number only when 0 < d < D. When d equals D it prints 0, and when d is zero
// with a positive D it prints the infinity sign. Any other pair leaves only the label and the
// unit.
if ( state.w < state.a && state.w >0.0)
{

  
   // The sign of the imaginary part picks the joining text and its magnitude is printed after it,
   // so 50 - 2j reads as 50 - j 2 rather than 50 + j -2.
   if ( Complex.Imaginary(state.Z0)>=0.0) {
g.drawString(" =  " + MaestroA.rounder(Complex.Real(state.Z0),6) + " + j " + MaestroA.rounder(Complex.Imaginary(state.Z0),6)  ,x+25,y);
   }
   else {
g.drawString(" =  " + MaestroA.rounder(Complex.Real(state.Z0),6) + " - j " + Math.abs(MaestroA.rounder(Complex.Imaginary(state.Z0),6))   ,x+25,y);
    }
}
else if ( state.w == state.a) {
g.drawString(" =  " + "0.0"+ "    "   ,x+25,y);
}
else if ( state.w == 0.0 && state.a>0.0) {
MaestroG.subscripterInfinityThree(" = ","","","","",g,12,x+25,y);

if ( MaestroG.useBiggerFont ) {
g.setFont(state.sanSerifFont.deriveFont( 14f));
}
else { 
g.setFont(state.sanSerifFont.deriveFont( 12f)); 
}
}


 // The ohm sign is drawn alone in a serif face one point larger, at x+235, between the "[ " and "
 // ]" that are drawn after the sans-serif font is restored.
 if ( MaestroG.useBiggerFont ) {
g.setFont(state.serifFont.deriveFont( 15f));
}
else { 
g.setFont(state.serifFont.deriveFont( 13f)); 
}



g.drawString("\u03a9",x+235,y);
 if ( MaestroG.useBiggerFont ) {
g.setFont(state.sanSerifFont.deriveFont( 14f));
}
else { 
g.setFont(state.sanSerifFont.deriveFont( 12f)); 
}

g.drawString("[ ",x+225,y);

g.drawString(" ]",x+250,y);


y+= dyy;
y+= 5;
g.setColor(Color.red);
stmp = Character.toString ('\u00b4');



// Capacitance per metre is shown in the largest unit that keeps it readable: 8.5e-11 F/m is below
// 1e-9, so it is divided by 1e-12 and shown as 85 pF/m.
if (state.Capacitance<1e-9) {
  double tempcap = state.Capacitance/1e-12;
  MaestroG.subscripter("C","",stmp,g,12,x,y);
  g.drawString(" =  " + MaestroA.rounder(tempcap,6),x+25,y);
  g.drawString("[ pF/m ]",x+225,y); 
  }
  
else if (state.Capacitance<1e-6 && state.Capacitance>=1e-9 ) {
  double tempcap = state.Capacitance/1e-9;
  MaestroG.subscripter("C","",stmp,g,12,x,y);
  g.drawString(" =  " + MaestroA.rounder(tempcap,6),x+25,y);
  g.drawString("[ nF/m ]",x+225,y); 
  }
     
else if ( state.Capacitance >= 1e-6  &&  state.a != state.w ) {
  double tempcap = state.Capacitance/1e-6;
  MaestroG.subscripter("C","",stmp,g,12,x,y);
  g.drawString(" =  " + MaestroA.rounder(tempcap,6),x+25,y);
  g.drawString("[   F/m ]",x+225,y);  
  
 if ( MaestroG.useBiggerFont ) {
     g.setFont(state.serifFont.deriveFont( 14f)); 
     }
    else {
     g.setFont(state.serifFont.deriveFont( 12f));
     }
     g.drawString("\u03bc",x+230,y);  
 if ( MaestroG.useBiggerFont ) {g.setFont(state.sanSerifFont.deriveFont( 14f)); }
                      else { g.setFont(state.sanSerifFont.deriveFont( 12f)); }               
  
                             
  }
      
  else if ( state.a == state.w ) { 
  MaestroG.subscripter("C","",stmp,g,12,x,y);
  MaestroG.subscripterInfinityThree(" = ","","","","",g,12,x+25,y);
  g.drawString("[ F/m ]",x+225,y);
   }   
 
y+= dyy;
y+= 2;		  

// Inductance uses the same scaling with one more step: 2.5e-7 H/m lies in [1e-9, 1e-6) and shows
// as 250 nH/m. Values of 1e-3 and more go to mH/m unless d is zero, which shows infinity.
if (state.Inductance<1e-9) {
   double tempind = state.Inductance/1e-12;
   MaestroG.subscripter("L","",stmp,g,12,x,y);
   g.drawString(" =  " + MaestroA.rounder(tempind,6),x+25,y);
   g.drawString("[ pH/m ]",x+225,y);
   }
 
 else if ( state.Inductance < 1e-6 && state.Inductance >= 1e-9 )  { 
   double tempind = state.Inductance/1e-9;
   MaestroG.subscripter("L","",stmp,g,12,x,y);
   g.drawString(" =  " + MaestroA.rounder(tempind,6),x+25,y);
   g.drawString("[ nH/m ]",x+225,y);
   }
 
 else if (  state.Inductance < 1e-3   && state.Inductance >= 1e-6 )   {
   double tempind = state.Inductance/1e-6;
   MaestroG.subscripter("L","",stmp,g,12,x,y);
   g.drawString(" =  " + MaestroA.rounder(tempind,6),x+25,y);
   g.drawString("[   H/m ]",x+225,y);  
  
    if ( MaestroG.useBiggerFont ) {
     g.setFont(state.serifFont.deriveFont( 14f));
     }
    else {
     g.setFont(state.serifFont.deriveFont( 12f));
     }
     g.drawString("\u03bc",x+230,y);
    if ( MaestroG.useBiggerFont ) {g.setFont(state.sanSerifFont.deriveFont( 14f));}
                      else { g.setFont(state.sanSerifFont.deriveFont( 12f)); }
   }
            
 else   if (  state.Inductance  >= 1e-3  && state.w != 0.0 )  { 
   double tempind = state.Inductance/1e-3;
   MaestroG.subscripter("L","",stmp,g,12,x,y);
   g.drawString(" =  " + MaestroA.rounder(tempind,6),x+25,y);
   g.drawString("[ mH/m ]",x+225,y);
  }
  else if ( state.w == 0.0)   {
  MaestroG.subscripter("L","",stmp,g,12,x,y);
  MaestroG.subscripterInfinityThree(" = ","","","","",g,12,x+25,y);
  g.drawString("[ H/m ]",x+225,y);
   }   
                     
y+= dyy;
y+= 2;

// Resistance is shown as infinite when d is zero; otherwise its value is printed unscaled, and the
// ohm sign is later inserted into the "[     /m ]" gap at x+230.
if ( state.w != 0.0)
{                           
MaestroG.subscripter("R","",stmp,g,12,x,y);
g.drawString(" =  " + MaestroA.rounder(state.Resistance,6),x+25,y);
}
else if ( state.w == 0.0) {
MaestroG.subscripter("R","",stmp,g,12,x,y);
MaestroG.subscripterInfinityThree(" = ","","","","",g,12,x+25,y);
}
g.drawString("[     /m ]",x+225,y);

if ( MaestroG.useBiggerFont ) {
g.setFont(state.serifFont.deriveFont( 15f));
}
else { 
g.setFont(state.serifFont.deriveFont( 13f)); 
}
g.drawString("\u03a9",x+230,y);
 if ( MaestroG.useBiggerFont ) {
g.setFont(state.sanSerifFont.deriveFont( 14f));}
else { g.setFont(state.sanSerifFont.deriveFont( 12f)); }
y+= dyy;
    
y+= 2;		  
// Conductance has no special case and no unit scaling.
MaestroG.subscripter("G","",stmp,g,12,x,y);
g.drawString(" =  " + MaestroA.rounder(state.Conductance,6),x+25,y);
g.drawString("[ S/m ]",x+225,y);

  y+=5;
  	  
  g.setColor(Color.red);
  g.drawLine(5,y+(dyy/4),(this.getSize().width-15),(y+(dyy/4)));
  
  
  y+=5;
        
y+= dyy;


 g.setColor(Color.blue);

 g.setColor(Color.blue);

  // Vacuum wavelength c0/f. A zero frequency makes this double division Infinity, and the first
  // branch shows that as the infinity sign. 1e9 Hz gives about 0.2998, which falls in [0.1, 1e3)
  // and is shown in metres.
  double temp2 = MaestroA.rounder(light_velocity0/state.frequency,9);


 if ( state.frequency==0.0) {
 
 if (MaestroG.useBiggerFont ) {g.setFont(state.serifFont.deriveFont( 14f)); }
 else { g.setFont(state.serifFont.deriveFont( 12f)); }
 MaestroG.subscripterInfinitySymFirst("\u03bb", "0"," = ","","",g,12,x+15,y);
 g.drawString("[ m ]",x+95,y);
 
 }
 
 else if (temp2>=1e6 && state.frequency >0.0) {
 double temp = temp2/1e6;
 MaestroG.subscripterSymFirst2("\u03bb","0"," = " + MaestroA.rounder(temp,3) + "",g,12,x+5,y);
 g.drawString("[ 1,000 km ]",x+95,y);
  }
  
  else if (temp2<1e6 && temp2>=1e3) {
  double temp = temp2/1e3;
  MaestroG.subscripterSymFirst2("\u03bb","0"," = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ km ]",x+95,y);
  }
  
  else if (temp2<1e3 && temp2>=0.1) {
  MaestroG.subscripterSymFirst2("\u03bb","0"," = " + MaestroA.rounder(temp2,4) + "",g,12,x+5,y);
  g.drawString("[ m ]",x+95,y);
  }
  
  else if (temp2<0.1 && temp2>=0.01) {
  double temp = temp2*100.0;
  MaestroG.subscripterSymFirst2("\u03bb","0"," = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ cm ]",x+95,y);
  }
  
  else if (temp2<1e2 && temp2>=0.1e-3) {
  double temp = temp2*1e3;
  MaestroG.subscripterSymFirst2("\u03bb","0"," = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ mm ]",x+95,y);
  }
  
  else if (temp2<0.1e-3 && temp2>=1e-6) {
  double temp = temp2*1e6;
  MaestroG.subscripterSymFirst2("\u03bb","0"," = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[  \u03bc m ]",x+95,y);
  }
  
  else if (temp2 < 1e-6) {
  double temp = temp2*1e9;
  MaestroG.subscripterSymFirst2("\u03bb","0"," = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ nm ]",x+95,y);
  }

 g.drawString(" in vacuum ",x+175,y);
 

y+= dyy;
      
 g.setColor(Color.red);
             
// The guide wavelength uses the speed in the medium, so it equals the vacuum value divided by
// sqrt(epsilon_r); its unit branches match the vacuum row.
temp2 =MaestroA.rounder(light_velocity/state.frequency,9);


 if ( state.frequency==0.0) {
 MaestroG.subscripterInfinitySymFirst("\u03bb",""," = ","","",g,12,x+15,y);
 g.drawString("[ m ]",x+95,y);
 }
 
 else if (temp2>=1e6 && state.frequency >0.0) {
 double temp = temp2/1e6;
 MaestroG.subscripterSymFirst2("\u03bb","","" +" = " + MaestroA.rounder(temp,3) + "",g,12,x+5,y);
 g.drawString("[ 1,000 km ]",x+95,y);
  
  }
  
  else if (temp2<1e6 && temp2>=1e3) {
  double temp = temp2/1e3;
  MaestroG.subscripterSymFirst2("\u03bb","","" +" = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ km ]",x+95,y);
  }
  
  else if (temp2<1e3 && temp2>=0.1) {
  MaestroG.subscripterSymFirst2("\u03bb","",  ""+" = " + MaestroA.rounder(temp2,4) + "",g,12,x+5,y);
  g.drawString("[ m ]",x+95,y);
  }
  
  else if (temp2<0.1 && temp2>=0.01) {
  double temp = temp2*100.0;
  MaestroG.subscripterSymFirst2("\u03bb","",  ""+" = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ cm ]",x+95,y);
  }
  
  else if (temp2<1e2 && temp2>=0.1e-3) {
  double temp = temp2*1e3;
  MaestroG.subscripterSymFirst2("\u03bb","",  ""+" = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ mm ]",x+95,y);
  }
  
  else if (temp2<0.1e-3 && temp2>=1e-6) {
  double temp = temp2*1e6;
  MaestroG.subscripterSymFirst2("\u03bb", "",  ""+" = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ \u03bc m ]",x+95,y);
  }
  
  else if (temp2 < 1e-6) {
  double temp = temp2*1e9;
  MaestroG.subscripterSymFirst2("\u03bb","",  ""+" = " + MaestroA.rounder(temp,4) + "",g,12,x+5,y);
  g.drawString("[ nm ]",x+95,y);
  }
 
 g.drawString(" in guide ",x+175,y);

  g.setColor(Color.black);


// The frequency goes at a fixed spot near the top-right, level with the title, not on the current
// row.
int freqX = 155;
int freqY = 11;
  
 if (state.frequency <1e3) {
 double f_normalized = state.frequency;
 g.drawString("    f =  " + MaestroA.rounder(f_normalized,6) + "   [ Hz ]" ,freqX,freqY);
  }
 else if (state.frequency <1e6 && state.frequency>=1e3) {                                                            
 double f_normalized = state.frequency/1e3;
 g.drawString("    f  =  " + MaestroA.rounder(f_normalized,6) + "   [ kHz ]" ,freqX,freqY);
  }
 else if (state.frequency <1e9 && state.frequency>=1e6) {
 double f_normalized = (state.frequency)/1e6;
 g.drawString("    f  =  " + MaestroA.rounder(f_normalized,6) + "   [ MHz ]" ,freqX,freqY);
  }
 else if (state.frequency <1e12 && state.frequency>=1e9) {
 double f_normalized = (state.frequency)/1e9;
 g.drawString("    f  =  " + MaestroA.rounder(f_normalized,6) + "   [ GHz ]" ,freqX,freqY);
  }
 else if (state.frequency <1e15 && state.frequency>=1e12) {
 double f_normalized = (state.frequency)/1e12;
 g.drawString("    f  =  " + MaestroA.rounder(f_normalized,6) + "   [ THz ]" ,freqX,freqY);
  }
 else  {
   double f_normalized = (state.frequency)/1e12;
   g.drawString("    f  =  " + MaestroA.rounder(f_normalized,6) + "   [ THz ]" ,freqX,freqY);

  
  }                                                                                                                                                                                                                                                                                                                                         

y+= 4;
g.drawLine(5,y+(dyy/4),(this.getSize().width-15),(y+(dyy/4)));

y+=5;
y+= dyy;
g.setColor(Color.blue);

Complex gamma =  getAlphaBetaStuff();
double alpha = Complex.Real(gamma);
double beta = Complex.Imaginary(gamma);


   
g.drawString("\u03b1", x+5, y);

g.drawString(" =  " + MaestroA.rounder(alpha,6) ,x+25,y);
g.drawString("[ Np/m ]",x+225,y);

g.setColor(Color.red);

y+= dyy;
y+= 2;

g.drawString("\u03b2", x+5, y);
g.drawString(" =  " + MaestroA.rounder(beta,6),x+25,y);
g.drawString("[rad/m ]",x+225,y);

}
	
// propagation constant alpha + j*beta = sqrt((R + jwL)(G + jwC))
private Complex getAlphaBetaStuff() {
// For example, 1e9 Hz gives about 6.283e9 rad/s.
double angular_frequency = 2*Math.PI*state.frequency;
// Series factor R + j wL and shunt factor G + j wC. With R and G zero their product is the
// negative real -w^2 LC, so alpha comes out zero and beta has magnitude w sqrt(LC).
Complex factor1 = new Complex(state.Resistance,(angular_frequency*state.Inductance));
Complex factor2 = new Complex(state.Conductance,(angular_frequency*state.Capacitance));
	
return Complex.sqrt(Complex.Multiply(factor1,factor2));
        
}

} // END
