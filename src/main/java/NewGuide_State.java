/*
 * Holds every input and derived quantity of a transmission-line calculator in public fields and
 * computes them. The constructor sets default inputs, then calls ignition. ignition keeps the
 * metric and mil dimensions in step and derives per-unit-length L, C, G and R, attenuation, phase
 * and the characteristic impedance Z0. scan_coefficients then sweeps a and w over Numpoints
 * samples to fill F_array and G_array and their integer bounds. It reads Resistance_surf,
 * angular_frequency and delta_geometry1/2 as left by ignition, so ignition must run before it
 * whenever the inputs change.
 */
import java.awt.Font;
import java.util.GregorianCalendar;

public class NewGuide_State{
	
 // initialize variables
  public double a,b,w,a_mil,b_mil,w_mil;			// cross section geometry (metric and english)
  public double a_minimum,a_maximum,a_mil_minimum,a_mil_maximum;
  public double epsilon_r,Aprime,Qprime,DeltaZ,xprime,mu_r,mu_r0,lambda_0;
  public double sigma2,sigma_metal,rho_metal;
  public double alpha_total, beta_total,Z0_0;
  public double Resistance,Resistance_surf;
  public double alpha_d,alpha_c,alpha_c2,alpha_c1,alpha_r,loss_tangent,skin_depth;
  public double frequency,frequency_minimum,frequency_maximum,frequency_c;
  public double angular_frequency;
  public double guide_wavelength0, guide_wavelength;
  public double b_minimum,b_maximum,b_mil_minimum,b_mil_maximum,maximum_h;
  public double w_minimum,w_maximum,w_mil_minimum,w_mil_maximum,delta_geometry1,delta_geometry2,medium_impedance;  
  public double phase_velocity,phase_velocity0,light_velocity,light_velocity0;
  public double K,factor_less,factor_more,Capacitance1,Capacitance2,Capacitance,Inductance,Conductance;
  public Complex ZeroC,Z0;
  public double ratio,Z0f_max, Z0f_min, Z0g_max, Z0g_min;
  /**
   * Filled by scan_coefficients: x_geom1 and x_geom2 hold the a and w sample points, and F_array
   * and G_array hold the real part of Z0 at each of them.
   */
  public double[] x,F_array,G_array,x_geom1,x_geom2;
  public double lineLength,lineLength_mil,lineLengthMAX,lineLengthMIN,lineLengthMAX_mil,lineLengthMIN_mil;
  public int WG,Numpoints;
  public boolean IsMilsOn,IsWZero,IsGaugeOn,OptionOne,OptionTwo;
  public static final double mil_factor = .0254;			  // mils to millimeter conversion factor
  public static final double epsilon0 = 8.841941286e-12;
  public static final double mu0 = 1.25663706144e-6;
  public boolean LicenseExpired;
  
  GregorianCalendar Greg = new GregorianCalendar();
  public int this_month;
  public int today_week;
  public int this_year;
  public int this_hour;
  public int this_minute;
  public int today_month;
  public int today_year;
  public int this_zone;
  public int saving_time;
  


 // define fonts
  public Font ttfFont = new Font("SansSerif", Font.PLAIN, 12);
  public Font sanSerifFont = new Font("SansSerif", Font.PLAIN, 12);
  public Font serifFont = new Font("Serif", Font.PLAIN, 12);
  public Font symbolFont;
 
 // constructor
  public NewGuide_State () {
  	
  	// initialize user inputs
  	WG = 26;
	// With 1001 points each sweep has 1000 steps, so a runs from 1 to 11 in steps of 0.01 and w
	// from 0 to 2 in steps of 0.002.
	Numpoints = 1001;	 										
    a = 10;
    a_minimum = 1;
    a_maximum = 11;
    b = .005;
    b_minimum = 0;
    b_maximum = .5;
    lineLength = 100;										// transmission line length
    lineLengthMIN = 0;										// transmission line minimum length
    lineLengthMAX = 5000;									// transmission line maximum length
  	w = 1.5;
  	w_minimum = 0;
  	w_maximum = 2;
  	a_mil = a/mil_factor;
  	a_mil_minimum = a_minimum/mil_factor;
  	a_mil_maximum = a_maximum/mil_factor; 
  	lineLength_mil = lineLength/mil_factor;					// transmission line length (mils)
    lineLengthMIN_mil = lineLengthMIN/mil_factor;			// transmission line minimum length (mils)
    lineLengthMAX_mil = lineLengthMAX/mil_factor;			// transmission line maximum length (mils)
  	w_mil = w/mil_factor;
  	w_mil_minimum = w_minimum/mil_factor;
  	w_mil_maximum = w_maximum/mil_factor;
  	epsilon_r = 2.3; 										// dielectric constant
  	mu_r = 1; 												// magnetic permeability  	
  	loss_tangent = 0;										// loss tangent
  	rho_metal = 1.725e-8;									// resistivity  	
  	sigma_metal = 1/rho_metal;								// conductivity  	
  	sigma2 = 0;												// conductivity of dielectric
    // With mu_r 1 and epsilon_r 2.3 this is about 377/sqrt(2.3), roughly 248.6 ohms.
    medium_impedance = Math.sqrt((mu0*mu_r)/(epsilon0*epsilon_r));				// wave impedance of medium	
    
  	frequency = 1.0e9;										// frequency
  	frequency_minimum = 0;
  	frequency_maximum =20.0e9;
  	angular_frequency = 2*Math.PI*frequency;			// angular frequency
  	frequency_c = 0;
  	loss_tangent = sigma2/(angular_frequency*epsilon_r*epsilon0);	// loss tangent  	
  	// At 1 GHz with sigma_metal = 1/1.725e-8, about 5.8e7, this gives about 2.09e-6 m.
  	skin_depth = 1/Math.sqrt(Math.PI*frequency*mu0*sigma_metal);
  	delta_geometry2 = (w_maximum-w_minimum)/(Numpoints-1);
  	delta_geometry1 = (a_maximum-a_minimum)/(Numpoints-1);
  	// Starting estimate from ln(a/w); for a=10 and w=1.5 it gives about 75 ohms. The ignition call
  	// below replaces Z0 with the arccosh-based value.
  	Z0_0 = .5*Math.log(a/w)*medium_impedance/Math.PI;
  	Z0 = new Complex(Z0_0,0);
  	lambda_0 = 1/Math.sqrt(mu0*epsilon0)/frequency;
  	ZeroC = new Complex(0,0);
  	IsMilsOn=false;
  	IsWZero=false;
  	IsGaugeOn=false;
  	OptionOne = true;
  	OptionTwo = false;
  	
  	// Initialize time/date
	this_month=Greg.get(GregorianCalendar.MONTH);
	today_week=Greg.get(GregorianCalendar.DAY_OF_WEEK);
    this_year=Greg.get(GregorianCalendar.YEAR);
	this_hour=Greg.get(GregorianCalendar.HOUR_OF_DAY);
	this_minute=Greg.get(GregorianCalendar.MINUTE);
	today_month=Greg.get(GregorianCalendar.DAY_OF_MONTH);
	today_year=Greg.get(GregorianCalendar.DAY_OF_YEAR);
	this_zone=Greg.get(GregorianCalendar.ZONE_OFFSET);
	saving_time=Greg.get(GregorianCalendar.DST_OFFSET);

	// ignition must come before scan_coefficients, because the sweep reuses the Resistance_surf,
	// angular_frequency and step sizes it computes.
	ignition();
	
	scan_coefficients();  	
  	}
 
  // do all the math 
  public void ignition () {

  // all in standard form 
    angular_frequency = 2*Math.PI*frequency;
  	light_velocity = 1/Math.sqrt(epsilon0*epsilon_r*mu0*mu_r);
  	light_velocity0 = 1/Math.sqrt(mu0*epsilon0);
  	lambda_0 = light_velocity0/frequency; 	
	sigma_metal = 1/rho_metal;	    	  	
    
  // display dimensions in mils
    if (!IsMilsOn) {
	  a_mil = a/mil_factor;
	  a_mil_minimum = a_minimum/mil_factor;
 	  a_mil_maximum = a_maximum/mil_factor;
 	  w_mil = w/mil_factor;
 	  w_mil_minimum = w_minimum/mil_factor;
 	  w_mil_maximum = w_maximum/mil_factor;
	  lineLength_mil = lineLength/mil_factor;
	  lineLengthMIN_mil = lineLengthMIN/mil_factor;
 	  lineLengthMAX_mil = lineLengthMAX/mil_factor;
    }
// convert dimensions from mils to metric units    
    if (IsMilsOn) {
      a = a_mil*mil_factor;
      a_minimum = a_mil_minimum*mil_factor;
 	  a_maximum = a_mil_maximum*mil_factor;
      w = w_mil*mil_factor;  
      w_minimum = w_mil_minimum*mil_factor;
 	  w_maximum = w_mil_maximum*mil_factor;
	  lineLength = lineLength_mil*mil_factor;
	  lineLengthMIN = lineLengthMIN_mil*mil_factor;
 	  lineLengthMAX = lineLengthMAX_mil*mil_factor;
    }
        
  // prepare scan array
    delta_geometry2 = (w_maximum-w_minimum)/(Numpoints-1);
    delta_geometry1 = (a_maximum-a_minimum)/(Numpoints-1);
  	
  // calculate inductance/unit length
    Inductance = mu_r*mu0*Math.log(a/w + Math.sqrt(a/w*a/w-1))/Math.PI;

  // calculate capacitance/unit length
    Capacitance = epsilon_r*Math.PI*epsilon0/Math.log(a/w + Math.sqrt(a/w*a/w-1));
  
  // calculate conductance/unit length
    Conductance = sigma2*Math.PI/Math.log(a/w + Math.sqrt(a/w*a/w-1));
    
  // calculate skin resistance
    Resistance_surf = Math.sqrt(Math.PI*frequency*mu0*rho_metal);
    
  // calculate resistance/unit length based on skin effect 
    Resistance = 2*Resistance_surf/(Math.PI*w*1e-3);
    
    // calculate conductor current density attenuation
    alpha_c = Resistance_surf/(w*1e-3*medium_impedance*Math.log(a/w + Math.sqrt(a/w*a/w-1)));
  
   // calculate dielectric current density attenuation
    alpha_d = .5*Conductance*Math.sqrt(Inductance/Capacitance);
    
  // convenient factors
    Complex factor1 = new Complex(Resistance,angular_frequency*Inductance);
    Complex factor2 = new Complex(Conductance,angular_frequency*Capacitance);

  // calculate total attenuation factor
    alpha_total = Complex.Real(Complex.Pow(Complex.Multiply(factor1,factor2),.5));

  // calculate total phase factor
    beta_total = Complex.Imaginary(Complex.Pow(Complex.Multiply(factor1,factor2),.5));
    
    
  // calculate TEM Mode Impedance
    if (a<=w) {
      Z0 = new Complex(0,0);
    } else if (Conductance==0 && Resistance==0) {
      Z0 = new Complex(medium_impedance*Math.log(a/w + Math.sqrt(a/w*a/w-1))/Math.PI,0);
    } else {
      Z0 = Complex.Pow(Complex.Divide(factor1,factor2),.5);
    } 

// calculate dielectric loss tangent
    loss_tangent = sigma2/(angular_frequency*epsilon_r*epsilon0);
    
// calculate skin depth
	skin_depth = 1/Math.sqrt(Math.PI*frequency*mu0*sigma_metal);

// final calculations
   	frequency_c = light_velocity  / (Math.PI*(a+w)*1e-3);	
	
	    // Recomputed on every call, so the flag follows the current w.
	    if (w==0) {
	    	IsWZero=true;
	    } else {
            IsWZero=false;	
	    }
  }
  
  // parameter scanning function  
    public void scan_coefficients() {
    Complex Impedance,tfactor1,tfactor2;
	// All five arrays are reallocated on each call, so a changed Numpoints takes effect here.
	x = new double[Numpoints];
	x_geom1 = new double[Numpoints];
	x_geom2 = new double[Numpoints];
	F_array = new double[Numpoints];
	G_array = new double[Numpoints];
	double tInductance, tCapacitance, tConductance, tResistance;

	// generate scan arrays

	for (int i=0; i<Numpoints; i++) {
		// Sample i is minimum + i*step, so index 0 is the minimum and the last index the maximum;
		// for example, x_geom1[500] = 1 + 500*0.01 = 6.
		x_geom1[i] = a_minimum+i*delta_geometry1;
		x_geom2[i] = w_minimum+i*delta_geometry2;
	}

	// vary a 
	
	for (int i=0; i<Numpoints; i++) {
    	// calculate inductance/unit length
    	    tInductance = mu_r*mu0*Math.log(x_geom1[i]/w + Math.sqrt(x_geom1[i]/w*x_geom1[i]/w-1))/Math.PI;
    	// calculate capacitance/unit length
	  	    tCapacitance = epsilon_r*Math.PI*epsilon0/Math.log(x_geom1[i]/w + Math.sqrt(x_geom1[i]/w*x_geom1[i]/w-1));
		// calculate conductance/unit length
			tConductance = sigma2*Math.PI/Math.log(x_geom1[i]/w + Math.sqrt(x_geom1[i]/w*x_geom1[i]/w-1));
			// calculate resistance/unit length
		    tResistance = 2*Resistance_surf/(Math.PI*w*1e-3);
		// calculate TEM Mode Impedance
			if (x_geom1[i]<=w) {
			  Impedance = new Complex(0,0);
		    } else if (tConductance==0 && tResistance==0) {
			  Impedance = new Complex(medium_impedance*Math.log(x_geom1[i]/w + Math.sqrt(x_geom1[i]/w*x_geom1[i]/w-1))/Math.PI,0);
		    } else {
		    	// convenient factors
      			tfactor1 = new Complex(tResistance,angular_frequency*tInductance);
      			tfactor2 = new Complex(tConductance,angular_frequency*tCapacitance);
			  Impedance = Complex.Pow(Complex.Divide(tfactor1,tfactor2),.5);
			} 
		if (Impedance != Impedance) Impedance = new Complex(0,0);	// check for NaN
		x[i] = x_geom1[i];		
		F_array[i] = Complex.Real(Impedance);
	}
	   	 
	
	 // With w 0 the a-sweep results are replaced by a flat 1, and the bounds are fixed at 0 and 1.
	 if (w == 0) {
	 	for (int i=0; i<Numpoints; i++)
	 	F_array[i] = 1;
	 	Z0f_max = 1;
	 	Z0f_min = 0;
	 } else {
		// Otherwise the bounds bracket the first and last samples by truncating to int and
		// widening by one. Samples 75.3 and 210.8 give 74 and 211, and the lower bound is clamped
		// at 0.
		if (a_minimum==0) {
			Z0f_min = 0;
		} else {
			Z0f_min = Math.max((int)F_array[0]-1,0);
		}
	Z0f_max = (int)F_array[Numpoints-1]+1;
	 }
		
    // vary w 
	for (int i=0; i<Numpoints; i++) {
		// calculate inductance/unit length
				    tInductance = mu_r*mu0*Math.log(a/x_geom2[i] + Math.sqrt(a/x_geom2[i]*a/x_geom2[i]-1))/Math.PI;
	  // calculate capacitance/unit length
	  			    tCapacitance = epsilon_r*Math.PI*epsilon0/Math.log(a/x_geom2[i] + Math.sqrt(a/x_geom2[i]*a/x_geom2[i]-1));
	  // calculate conductance/unit length
	  				tConductance = sigma2*Math.PI/Math.log(a/x_geom2[i] + Math.sqrt(a/x_geom2[i]*a/x_geom2[i]-1));	
	  				// calculate resistance/unit length
	  			    tResistance = 2*Resistance_surf/(Math.PI*x_geom2[i]*1e-3);
	  			// calculate TEM Mode Impedance
		        	if (a<=x_geom2[i]) {
					  // Here a is fixed and w varies, so tResistance changes per sample. At w 0
					  // the divisions by zero give infinities, which the first-sample step below
					  // deals with.
					  Impedance = new Complex(0,0);
				    } else if (tConductance==0 && tResistance==0) {
					  Impedance = new Complex(medium_impedance*Math.log(a/x_geom2[i] + Math.sqrt(a/x_geom2[i]*a/x_geom2[i]-1))/Math.PI,0);
				    } else {
				    	// convenient factors
		      			tfactor1 = new Complex(tResistance,angular_frequency*tInductance);
		      			tfactor2 = new Complex(tConductance,angular_frequency*tCapacitance);
					  Impedance = Complex.Pow(Complex.Divide(tfactor1,tfactor2),.5);
					} 
			if (Impedance != Impedance) Impedance = new Complex(0,0);	// check for NaN
			// This overwrites the values the a sweep wrote, so after the call x holds the w
			// samples.
			x[i] = x_geom2[i];
			G_array[i] = Complex.Real(Impedance);
		}				
	
	 // At w_minimum 0 the first sample comes from a division by zero, so it copies its neighbour
	 // at w_minimum+delta_geometry2.
	 if (w_minimum==0) G_array[0] = G_array[1];
	 
	 // Impedance falls as w grows, so index 0 sets the upper bound and the last index the lower
	 // one. A nonpositive last sample, such as the 0 forced when a<=w, is truncated without the
	 // extra -1.
	 Z0g_max = (int)G_array[0]+1;
	
	if (G_array[Numpoints-1]<=0) {
		Z0g_min = (int)G_array[Numpoints-1];
	} else {
		Z0g_min = (int)G_array[Numpoints-1]-1;
	}	

	}
	
  	}
