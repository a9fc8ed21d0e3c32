/*
 * Represents a mutable complex number held as real and imaginary doubles, with arithmetic,
 * exponential, hyperbolic, power and square-root operations and text output in Cartesian or polar
 * form. Arithmetic comes in pairs: a synchronized instance method that overwrites this number in
 * place, and a static form that works on a clone of its Complex argument, or delegates to one that
 * does, so the inputs stay unchanged. The hyperbolic functions are composed from the static Exp,
 * Multiply, Add, Subtract and Divide. The three int constants select the output form and angle
 * unit for toString and the argument methods.
 */
import java.io.Serializable;

public final class Complex implements Cloneable, Serializable {
/**
 * u is the real part and v the imaginary part; every operation reads and writes these two fields
 * directly.
 */
private double u;        
private double v;
/**
 * Passed as tipo: toString gives magnitude-and-angle text for POLAR_DEGREE and POLAR_RADIAN and a
 * + j b for CARTESIAN or any other value, while the Arg methods convert to degrees only for
 * POLAR_DEGREE.
 */
public static final int CARTESIAN = 0;
public static final int POLAR_DEGREE = 1;
public static final int POLAR_RADIAN = 2;

public Complex(double x,double y)
{
    this.u = x;
    this.v = y;
}

public Complex()
{
    this(0,0);
}

public Object clone()
{
    try
    {
        // The copy is filled through the setters, so static operations can mutate it without
        // touching the original.
        Complex ZZ=new Complex();
        ZZ.setReal(u);
        ZZ.setImaginary(v);
        return ZZ;           
    }
    catch(Exception e)
    {
        return null;
    }
}

public synchronized void Conjugate()
{        
    v = -v;
}

public static final Complex Conjugate(Complex z)
{       
    // Builds a new value, so z keeps its sign; the instance Conjugate instead flips v in place.
    Complex mytmp = new Complex(z.Real(),-z.Imaginary());
    return mytmp;      
}

public double Real()
{
    return u;
}
public static final double Real(Complex z)
{
    return z.Real();
}

public double Imaginary()
{
    return v;
}
public static final double Imaginary(Complex z)
{
    return z.Imaginary();
}

/**Returns the magnitude of a complex number*/
public double Magnitude()
{
    // Modulus; Magnitude2 skips the square root for callers that need |z|^2, such as real /
    // complex division.
    return Math.sqrt(u * u + v * v);
}

public static final double Magnitude(Complex z)
{
    return z.Magnitude();
}

public double Magnitude2()
{
    return u * u + v * v;
}
public static final double Magnitude2(Complex z)
{
    return z.Magnitude2();
}

public double Arg1()
{    
    // Dividing v by u before atan confines the result to the range -pi/2 to pi/2 and loses the
    // quadrant: (-1,-1) gives pi/4 here but -3pi/4 from Arg2. A u of zero gives plus or minus
    // pi/2, or NaN when v is also zero.
    return Math.atan(v / u);        
}
public static final double Arg1(Complex z)
{      
    return z.Arg1();
}

public double Arg1(int tipo)
{
    // Any tipo other than POLAR_DEGREE, including POLAR_RADIAN and CARTESIAN, returns radians;
    // degrees are radians * 180 / pi.
    return (tipo == POLAR_DEGREE)?(Arg1() * 180 / Math.PI):(Arg1());
}
public static final double Arg1(Complex z,int tipo)
{      
    return (tipo == POLAR_DEGREE)?(Arg1(z) * 180 / Math.PI):(Arg1(z));
}

public double Arg2()
{    
    // atan2 uses the signs of both parts, so the angle covers -pi to pi; Pow and the polar
    // toString output use this angle.
    return Math.atan2(v, u);        
}
public static final double Arg2(Complex z)
{      
    return z.Arg2();
}

public double Arg2(int tipo)
{
    return (tipo == POLAR_DEGREE)?(Arg2() * 180 / Math.PI):(Arg2());
}
public static final double Arg2(Complex z, int tipo)
{
    return (tipo == POLAR_DEGREE)?(z.Arg2() * 180 / Math.PI):(z.Arg2());
}

// ::::::+ OPERATIONS ::::::::

// COMPLEX + COMPLEX
public synchronized void Add(Complex z)
{       
    u = u + z.u;        
    v = v + z.v;        
}
public static final Complex Add(Complex z1, Complex z2)
{
    Complex tmp;
    // The clone keeps z1 unmodified; the other static operations follow the same clone-then-mutate
    // pattern.
    tmp = (Complex) z1.clone();
    tmp.Add(z2);        
    return tmp;
}

// COMPLEX + REAL
public synchronized void Add(double x)
{        
    u = u + x;        
}
public static final Complex Add(Complex z, double x)
{
    Complex tmp;
    tmp = (Complex) z.clone();
    tmp.Add(x);        
    return tmp;
}
/*
REAL + COMPLEX
*/
public static final Complex Add(double x, Complex z)
{       
    // Addition commutes, so the real-first form reuses the complex-first one.
    return Add(z,x);
       
}
/**
SUBTRACT
*/
public synchronized void Subtract(Complex z)
{
    u = u - z.u;
     v = v - z.v;
}

public static final Complex Subtract(Complex z1, Complex z2)
{
      Complex tmp;
      tmp = (Complex) z1.clone();
      tmp.Subtract(z2);
      return tmp;
}
/*
* Real - complex
*/
public static final Complex Subtract(double x, Complex z)
{
      Complex tmp;
      // Built directly because the result is x - z, not z - x: x = 5 and z = (2,3) give (3,-3).
      tmp = new Complex(x - z.Real(),-z.Imaginary());
      return tmp;
}

public synchronized void Subtract(double x)
{
this.u -= x;
}

public static final Complex Subtract(Complex z, double x)
{
Complex tmp;
tmp = (Complex) z.clone();
tmp.Subtract(x);
return tmp;
}

/**
MULTIPLY
*/
public synchronized void Multiply(Complex z)
{

    // The old parts are saved because u is overwritten before v is computed, and v still needs the
    // original u: (1,2)*(3,4) = (3 - 8, 4 + 6) = (-5, 10).
    double tempx = u;
       double tempy = v;
         u = tempx * z.u - tempy * z.v;
         v = tempx * z.v + tempy * z.u;
}

public static final Complex Multiply(Complex z1, Complex z2)
{
Complex tmp;
tmp = (Complex) z1.clone();
tmp.Multiply(z2);
return tmp;
}

/*
COMPLEX * REAL
*/
public synchronized void Multiply(double x)
{
this.u *= x;
this.v *= x;
}

public static final Complex Multiply(Complex z, double x)
{
Complex tmp;
tmp = (Complex) z.clone();
tmp.Multiply(x);
return tmp;
}

public static final Complex Multiply(double x, Complex z)
{
return Multiply(z,x);
}
/*
DIVIDE
*/
public synchronized void Divide(Complex z)
{
double tempx = u;
double tempy = v;
// Multiplies by the conjugate of z and divides by |z|^2: (1,2)/(3,4) gives ((3+8)/25, (6-4)/25) =
// (0.44, 0.08). A zero divisor makes both numerators and rz*rz zero, so both parts become NaN.
double rz = z.Magnitude();
u = (tempx*z.u+tempy*z.v)/(rz*rz);
v = (tempy*z.u-tempx*z.v)/(rz*rz);
}

public static final Complex Divide(Complex z1, Complex z2)
{
Complex tmp;
tmp = (Complex) z1.clone();
tmp.Divide(z2);
return tmp;
}
/*
COMPLEX / REAL
*/

public synchronized void Divide(double x)
{
// Scales both parts; an x of zero gives infinite or NaN parts under IEEE division.
this.u /= x;
this.v /= x;
}

public static final Complex Divide(Complex z,double x)
{
Complex tmp;
tmp = (Complex) z.clone();
tmp.Divide(x);
return tmp;
}

/*
REAL / COMPLEX: x * conj(z) / |z|^2
*/
public static final Complex Divide(double x,Complex z)
{
Complex tmp;
double mag2;

// For x = 2 and z = (1,1): conjugate (1,-1), times 2 gives (2,-2), divided by |z|^2 = 2 gives
// (1,-1).
tmp = (Complex)(z.clone());
tmp.Conjugate();
tmp.Multiply(x);
mag2 = z.Magnitude2();
tmp.Divide(mag2);

return tmp;
}

/**********************************************************************     
METHODS
***********************************************************************/

/*
Complex exponential, used by the hyperbolic functions below
*/
public synchronized void Exp()
{
      // e^(u + jv) = e^u (cos v + j sin v); both new parts come from the old v before u and v are
      // overwritten.
      double temp = Math.exp(u);
      double tr = temp*Math.cos(v);
      double ti = temp*Math.sin(v);
      u = tr;
      v = ti;                   
}
public static final Complex Exp(Complex z)
{
      Complex tmp;
      tmp=(Complex) z.clone();
      tmp.Exp();
      return tmp;
}
/*
SINH
*/      
public static final Complex Sinh(Complex z)
{
      Complex tmp;
      Complex tmp1, tmp2;
      tmp1 = Complex.Exp(z);
      // e^-z comes from scaling a copy of z by -1; sinh z = (e^z - e^-z) / 2.
      tmp2 = Complex.Exp(Complex.Multiply(z,-1.0));
      tmp = Complex.Divide(Complex.Subtract(tmp1, tmp2),2.0);
      return tmp;
}
/*
COSH
*/      
public static final Complex Cosh(Complex z)
{
      Complex tmp;
      Complex tmp1, tmp2;
      tmp1 = Complex.Exp(z);
      tmp2 = Complex.Exp(Complex.Multiply(z,-1.0));
      // cosh z = (e^z + e^-z) / 2.
      tmp = Complex.Divide(Complex.Add(tmp1, tmp2),2.0);
      return tmp;
}
/*
TANH
*/      
public static final Complex Tanh(Complex z)
{
      Complex tmp;
      Complex tmp1, tmp2;
      tmp1 = Complex.Exp(z);
      tmp2 = Complex.Exp(Complex.Multiply(z,-1.0));
      // tanh z = (e^z - e^-z) / (e^z + e^-z) through complex division, so a zero denominator
      // yields NaN parts.
      tmp = Complex.Divide(Complex.Subtract(tmp1, tmp2),Complex.Add(tmp1, tmp2));
      return tmp;
}
/*
COMPLEX POWER
*/      
public synchronized void Pow(double x)
{
      // De Moivre form: the modulus is raised to x and the Arg2 angle multiplied by x; for (0,1)
      // and x = 2 the angle pi/2 becomes pi, giving about (-1, 0) with a rounding-sized imaginary
      // part.
      double am=Math.pow(Magnitude(),x);
      double at = Arg2()*x;
      
      u = am*Math.cos(at);
      v = am*Math.sin(at);
}
/*
Public static COMPLEX POWER
*/
public static final Complex Pow(Complex z, double x)
{
Complex tmp;
tmp=(Complex) z.clone();
tmp.Pow(x);
return tmp;
}

/**********************************************************************       
TOSTRING/OUTPUT
***********************************************************************/
public final String toString()
{
String tmp;

// The sign of v picks the separator and its absolute value is printed, so (3,-4) becomes "3.0 - j
// 4.0".
if (v >= 0)
    tmp = String.valueOf(u)+" + j "+String.valueOf(v);
else
    tmp = String.valueOf(u)+" - j "+String.valueOf(Math.abs(v));

return tmp;
}

public final String toString(int tipo, int res)
{
double dtmp1,dtmp2;

// Both parts pass through MaestroA.rounder with res; that Cartesian text is returned unless tipo
// selects a polar form.
dtmp2 = MaestroA.rounder(v,res);
dtmp1 = MaestroA.rounder(u,res);

Complex ctmp1=new Complex(dtmp1,dtmp2);

String tmp = ctmp1.toString();
switch (tipo)
{
case POLAR_DEGREE:
dtmp1 = MaestroA.rounder(this.Magnitude(),res);
// When the rounded magnitude is zero the angle is shown as 0 instead of the atan2 value.
if(dtmp1==0) dtmp2 = 0; else dtmp2 = MaestroA.rounder(this.Arg2()*180/Math.PI,res);
tmp = ""+dtmp1+"   |_ "+dtmp2 + " \u00BA ";
break;
case POLAR_RADIAN:
dtmp1 = MaestroA.rounder(this.Magnitude(),res);
if(dtmp1==0) dtmp2 = 0; else dtmp2 = MaestroA.rounder(this.Arg2(),res);
tmp = ""+dtmp1+"   |_ "+dtmp2 + " rad ";
break;
}
return tmp;
}
public final String toString(int tipo, int res, boolean roundoff)
{
double dtmp1,dtmp2;

// Same as the two-argument form, with roundoff also passed to every MaestroA.rounder call.
dtmp2 = MaestroA.rounder(v,res, roundoff);
dtmp1 = MaestroA.rounder(u,res, roundoff);

Complex ctmp1=new Complex(dtmp1,dtmp2);

String tmp = ctmp1.toString();
switch (tipo)
{
case POLAR_DEGREE:
dtmp1 = MaestroA.rounder(this.Magnitude(),res, roundoff);
if(dtmp1==0) dtmp2 = 0; else dtmp2 = MaestroA.rounder(this.Arg2()*180/Math.PI,res, roundoff);
tmp = ""+dtmp1+"   |_ "+dtmp2 + " \u00BA ";
break;
case POLAR_RADIAN:
dtmp1 = MaestroA.rounder(this.Magnitude(),res, roundoff);
if(dtmp1==0) dtmp2 = 0; else dtmp2 = MaestroA.rounder(this.Arg2(),res, roundoff);
tmp = ""+dtmp1+"   |_ "+dtmp2 + " rad ";
break;
}
return tmp;
}


/**
 * Same text as the instance toString, built from the accessors of z.
 */
public static final String toString(Complex z)
{
      String tmp;
      if (z.Imaginary()>=0)
      tmp=String.valueOf(z.Real())+
             " + j "+String.valueOf(z.Imaginary());
      else tmp=String.valueOf(z.Real())+
             " - j "+String.valueOf(Math.abs(z.Imaginary()));
      return tmp;
      
}

public final String toString(int tipo)
{
String tmp = toString();
switch (tipo)
{
    case POLAR_DEGREE:
    // Unrounded polar text, magnitude followed by the angle in brackets; any other tipo keeps the
    // Cartesian text.
    tmp="" + this.Magnitude()+" ["+this.Arg2() * 180/Math.PI + " \u00BA]";
    break;
    case POLAR_RADIAN:
    tmp="" + this.Magnitude()+" ["+this.Arg2()+ " rad]";
    break;
}
return tmp;
}

public static final String toString(Complex z,int tipo)
{
      return z.toString(tipo);
}

/**********************************************************************      
ACCESSORS
***********************************************************************/
public final synchronized void setReal(double u)
{
    this.u = u;
}
public static final synchronized void setReal(Complex z, double u)
{
    z.setReal(u);
}

public final synchronized void setImaginary(double v)
{
    this.v = v;
}
public static final synchronized void setImaginary(Complex z, double v)
{
    z.setImaginary(v);
}

// Exact comparison of real and imaginary parts.
public boolean equals(Complex z)
{
        // Exact double comparison, so values that differ only by rounding error are unequal.
        if (u == z.Real() && v == z.Imaginary())
            return true;
        else
            return false;
}

/*
 In order to extract the square root of a complex number, the modulus
 of the number in polar coordinates,    
         r = sqrt(a^2 + b^2)
 needs to be found.  Then the angle, in polar coordinates,
 needs to be found:

 phi = atan2(b,a)               (phi between -pi and pi)

 atan2 is used rather than atan(b/a) because all four quadrants
 of the unit circle are considered.
     
 If phi is negative it is moved into the range 0 to 2 pi:
     
        if phi < 0
            phi = 2 pi + phi
*/
public static final Complex sqrt(Complex c1)
{
    double a = c1.Real();        //real part of argument
    double b = c1.Imaginary();    //imaginary part of argument
    
    double r = Math.sqrt(a * a + b * b);        //size or modulus in polar coordinates
    double phi = Math.atan2(b, a);  //angle in radians in polar coordinates

    // phi ends in the range 0 to 2pi, so phi/2 lies in 0 to pi and the returned root never has a
    // negative imaginary part: (0,-4) gives phi = 3pi/2, r = 2 and root (-sqrt 2, sqrt 2); -4
    // gives phi = pi and root about (0, 2).
    if (phi < 0.0)
    {
        phi = 2.0 * Math.PI + phi;        //adjust angle if negative
    }

    r = Math.sqrt(r);             //calculate square root:
                                    // symmetric around phi/2 and phi/2 + pi
                                    //    
                                    //   to find other square root add pi
    double aSqrt = r * Math.cos(phi / 2.0);   //extract real and imaginary parts for square root
    double bSqrt = r * Math.sin(phi / 2.0);

    Complex cSqrt = new Complex(aSqrt, bSqrt);//store square root
    
    return cSqrt;
}
}
