/*
 * Builds a fixed-layout AWT panel that holds an "Output" title and a NewOutputCanvasA drawing from
 * the shared NewGuide_State, and paints a raised border around itself. The constructor picks font
 * sizes from MaestroG.useBiggerFont, places each child at absolute pixel positions, and ends by
 * calling state.ignition() so the state's derived values are current.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;

public class NewGuideOutputPanel extends Panel{
	NewGuide_State state;	
	private static final Color bgcolor = new Color(236,236,236);
    /**
     * These fonts are static, so each new panel resets them for every instance from its own
     * state's base font.
     */
    private static Font labfont;
    private static Font titlefont;    
	Label titlelabel;
	public NewOutputCanvasA rwocA;
	
	public NewGuideOutputPanel(NewGuide_State ostate) {
		// With a null layout each child needs an explicit setBounds call, or it keeps zero size
		// and does not show.
		setLayout(null);
		state = ostate;
	   if (MaestroG.useBiggerFont) {
         labfont = state.sanSerifFont.deriveFont(14.0f);
         titlefont = state.sanSerifFont.deriveFont(Font.BOLD, 18.0f);
         }
       else
       { 
       	 labfont = state.sanSerifFont.deriveFont(12.0f);
         titlefont = state.sanSerifFont.deriveFont(Font.BOLD, 16.0f); 
         }		
	    setFont(labfont);
	    setBackground(bgcolor);
		
		titlelabel = new Label("   Output", Label.LEFT);
		add(titlelabel);
		titlelabel.setBounds(5, 10, 95, 20);
		titlelabel.setFont(titlefont);

		Panel ps1 = new Panel();
		ps1.setBackground(Color.cyan);
		ps1.setBounds(153,4,104,24);

		Panel ps2 = new Panel();
		ps2.setBackground(Color.black);
		ps2.setBounds(152,3,106,26);
		
	    rwocA = new NewOutputCanvasA(state);
        add(rwocA);
        rwocA.setBounds(5,25, 285, 257);
       
	    state.ignition();
	}

	@Override
	public void paint (Graphics g) {
		// draw 3D border
		g.setColor(bgcolor.darker());
		// Darker 2-pixel strips on the bottom and right and lighter ones on the top and left make
		// the panel look raised.
		g.fillRect(0,getSize().height-2,getSize().width,2);
		g.fillRect(getSize().width-2,0,2,getSize().height);
		
		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);	
		
	}

}
