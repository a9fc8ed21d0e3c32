/*
 * Panel for entering a numeric range: two text fields hold the maximum and the minimum, and the
 * Update button copies them into the stored values that the getters return. setMaximum and
 * setMinimum write both the stored value and its field, while typing alone changes nothing until
 * Update is pressed. paint draws a raised border in the current background colour and, when
 * enabled through setUnit, a unit tag that setMils switches between mils and mm.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SetRangePanel extends Panel implements ActionListener{


protected Color bgcolor = new Color(180, 147, 112);
protected   TextField  text1;
protected   TextField  text2;
protected   Label lab1;
protected   Label lab2;
private     Label titlelabel;
private     Label unitlabel1;
private     Label unitlabel2;
 public   Button b1; 
protected   String titulo = "Unknown Title";
protected   String unidade = "Unknown Unit";
private     double minimum;
private     double maximum;
protected static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
protected static final Font titlefont = new Font("SansSerif", Font.BOLD, 16);
private    boolean setUnit = false;
private    boolean IsMilsOn = false;

GridBagLayout gb = new GridBagLayout();
GridBagConstraints gbc = new GridBagConstraints();

/**
 * The stored range starts at 1 and 0 while both fields start empty, so pressing Update before any
 * setter runs takes the parse-error branch and fills the fields with those defaults.
 */
public SetRangePanel( String titulo, String unidade) {
    
    super();
    setLayout(gb);
    setBackground(bgcolor);

   titlelabel = new Label(titulo, Label.CENTER);
   titlelabel.setFont(titlefont);
   unitlabel1 = new Label (unidade, Label.CENTER);
   unitlabel1.setFont(labfont);
   unitlabel2 = new Label(unidade, Label.CENTER);
   unitlabel2.setFont(labfont);
   lab1 = new Label("Maximum : ", Label.LEFT);
   lab1.setFont(labfont);
   lab2 = new Label("Minimum : ", Label.LEFT);
   lab2.setFont(labfont);
   text1 = new TextField("", 8);
   text2 = new TextField("", 8);
   maximum = 1.0;
   minimum = 0.0;



try {
    MaestroG.addComponent(this, titlelabel,0,0,3,1,1,10);
   }
   catch(Exception e) {
     e.printStackTrace();
  }


try {
    MaestroG.addComponent(this, lab1,0,1,1,1,1,10);
   }
   catch(Exception e) {
     e.printStackTrace();
  }


try {
     MaestroG.addComponent(this, lab2,0,2,1,1,1,10);
   }
   catch(Exception e) {
     e.printStackTrace();
  }

try {
     MaestroG.addComponent(this, text1,1,1,1,1,1,10);
   }
   catch(Exception e) {
     e.printStackTrace();
  }


try {
    MaestroG.addComponent(this, text2,1,2,1,1,1,10);
   }
   catch(Exception e) {
     e.printStackTrace();
  }


try {
    MaestroG.addComponent(this, unitlabel1,2,1,1,1,1,10);
  }
  catch(Exception e) {
     e.printStackTrace();
  }


try {
      MaestroG.addComponent(this, unitlabel2,2,2,1,1,1,10);
  }
  catch(Exception e) {
     e.printStackTrace();
  }


    b1 = new Button("Update");
    try {
      MaestroG.addComponent(this, b1,0,3,3,1,1,10);    
  }
  catch (Exception e) {
     e.printStackTrace();
  }

  b1.addActionListener(this);

}

public double getMinimum()
{
return minimum;
}

public double getMaximum()
{
return maximum;
}

public synchronized void setMinimum( double minimum)
{
this.minimum = minimum;
text2.setText(""+ minimum);
}

public synchronized void setUnit( boolean setUnit) {
this.setUnit = setUnit;
}

public synchronized void setMils( boolean IsMilsOn) {
this.IsMilsOn = IsMilsOn;
}


public synchronized void setMaximum( double maximum)
{
this.maximum = maximum;
text1.setText(""+ maximum);
}


/**
 * Two-pixel darker strips on the bottom and right and brighter strips on the top and left give a
 * raised look. The unit tags are placed at fixed pixel positions, not through the layout.
 */
public void paint(Graphics g) {
    g.setColor(bgcolor);
    g.fillRect(0,0,this.getSize().width,this.getSize().height);
    g.setColor(bgcolor.darker());
    g.fillRect(0,this.getSize().height-2,this.getSize().width,2);
    g.fillRect(this.getSize().width-2,0,2,this.getSize().height);
    g.setColor(bgcolor.brighter());
    g.fillRect(0,0,2,this.getSize().height-1);
    g.fillRect(0,0,this.getSize().width-2,2);
    
    g.setColor(Color.black);
    if ( setUnit ) {  	
      if ( IsMilsOn) {
        g.drawString("[ mils ]", 245, 137);
   	g.drawString("[ mils ]", 245, 157);
      }
      else {
        g.drawString("[ mm ]", 245, 137);
   	g.drawString("[ mm ]", 245, 157); 
      }
    }
}
	
	
/**
 * Labels follow the new panel colour while the button and text fields get fixed colours; the
 * repaint redraws the border in the new colour.
 */
public synchronized void setBackg(Color bgcolor) {

   this.bgcolor = bgcolor;
   
try {
     b1.setBackground(Color.lightGray);
     lab1.setBackground(this.bgcolor);
     lab2.setBackground(this.bgcolor);
     text1.setBackground(Color.white);
     text2.setBackground(Color.white);
     titlelabel.setBackground(this.bgcolor);
     unitlabel1.setBackground(this.bgcolor);
     unitlabel2.setBackground(this.bgcolor);
} catch (NullPointerException e) { 
}
repaint();

}


public void actionPerformed(ActionEvent evt) {
      if ( evt.getSource() == b1 ) {	
           try {
	     // text1 is the maximum field and text2 the minimum, matching setMaximum and setMinimum. A
	     // typed NaN parses and fails the comparison below, so it is stored as is.
	     maximum = Double.valueOf(text1.getText()).doubleValue();
	     minimum = Double.valueOf(text2.getText()).doubleValue();
	     // Equal values are kept. An inverted pair is repaired without changing the fields. For
	     // example, max 1 and min 3 give max 7, as do max -5 and min -3.
	     if ( maximum < minimum ) {
		maximum = (2 * Math.abs(minimum)) + 1;
  	     }
	   }	   
           catch (NumberFormatException e)  {
	      // If either field fails to parse, both values return to 1 and 0 and both fields are
	      // rewritten, discarding what was typed.
	      maximum = 1;
	      minimum = 0;
	      text1.setText(""+maximum);
     	      text2.setText(""+minimum);
	   }				
      } 
 }	
}// SetRangePanel
