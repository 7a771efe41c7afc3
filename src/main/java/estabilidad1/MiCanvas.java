/*
 * Plots the energy E(x) = q/x + (x-1)²/2 above a sketch of a ball, spring and wall, and marks the
 * equilibrium positions for a load q. setNuevo solves E'(x) = 0, resamples the curve into a
 * polygon and asks for a repaint. origenEscalas sets the pixel scales during paint, and curva,
 * dispositivo and grafica all share them. update draws both pictures through an offscreen buffer,
 * while paint draws only the device.
 */
package estabilidad1;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class MiCanvas extends Canvas {

  int wAncho, wAlto; // ventana
  int cAlto, cAncho; // caracteres
  int orgX, orgY;
  double escalaX, escalaY;
  double q = -0.1;
  /**
   * Starts as the larger root for q = -0.1: 0.87³ - 0.87² + 0.1 ≈ 0.0016.
   */
  double xEst=0.87;
  double xInes;
  final double xFinal = 1.6;
  Polygon pol = new Polygon();
  /**
   * Equals 0.6; in dibujaMuelle, three times this (1.8) is the spring's fixed total wire length.
   */
  final double lonMuelle = xFinal - 1;
  Image imag;
  Graphics gBuffer;
  Dimension dim;
  public MiCanvas() {
    setBackground(Color.white);
  }
  void origenEscalas(Graphics g) {
    //Determinar:  orgX, orgY, escalaX, escalaY, cAncho, cAlto
    wAncho = getSize().width;
    wAlto = getSize().height;
    cAlto = g.getFontMetrics().getHeight();
    cAncho = g.getFontMetrics().stringWidth("0");
    // Fits energies -0.4 to 0.4 into the height left after four text lines; orgY puts energy 0.4
    // one text line below the top.
    escalaY = (wAlto-4*cAlto)/0.8;
    orgY = cAlto+(int)(0.4*escalaY);
    orgX = 4 * cAncho;
    escalaX = (wAncho - orgX-cAncho)/xFinal;
  }
  void setNuevo(double carga) {
    /* Posiciones de equilibrio: raíces de x^3 - x^2 - q = 0
       (derivada de la energía potencial nula), por Cardano */
    q = carga;
    // With x = y + 1/3 the cubic becomes y³ - y/3 - (2/27 + q) = 0; u is half its constant term, k
    // = 1/9, and u² - k³ decides how many real roots exist.
    double u = (-2-27*q)/54;
    double k = (double)2/18;
    // One real root; at q = 0, A = 1/3 and xEst = 1/3 + 1/3 + 1/3 = 1, while xInes = -1 keeps
    // grafica from marking a second point.
    if(q>=0) {
      double A = Math.pow(Math.abs(u)+Math.sqrt(u*u-k*k*k),(double)1/3);
      xEst  = A + k / A + (double)1/3; 
      xInes = -1;
    } else if(q>-(double)4/27) {
      double teta = Math.acos(u / Math.sqrt(k * k * k));
      xEst  = -2*Math.sqrt(k)*Math.cos((teta+2*Math.PI)/3) + (double)1/3;
      xInes = -2*Math.sqrt(k)*Math.cos((teta-2*Math.PI)/3) + (double)1/3;
    } else {
      // At -4/27 and below, both markers are skipped and the spring is drawn at its full 1.6.
      xEst = 0;
      xInes = -2;
    }
    // Curva
    curva();
    repaint();
  }
  void curva() {
    // Reuses the polygon's arrays, and the pixel positions come from the last origenEscalas call.
    pol.npoints=0;
    for(double x=0.05; x < xFinal; x+=0.01) {
      double ePotencial = funcion(x);
      // coordenadas a puntos
      int x1 = orgX + (int)(x * escalaX);
      int y1 = orgY - (int)(ePotencial * escalaY);
      // No dibuja lo que quede fuera de area
      if(y1 <= orgY+(int)(0.4 * escalaY)) pol.addPoint(x1,y1);
    }
  }
  double funcion(double x) {
    return q / x + (x-1)*(x-1)/2;
  }
  public void dibujaMuelle(Graphics g, int x, int y, double longitud) {
    // Dibuja muelle en coord. lógicas
    // incrementos normales en coordenadas cartesianas
    int N = 15; // Num. de zig-zag
    // Each segment is 1.8/16 = 0.1125 long, so the 16 horizontal steps sum to 1.8·cos(angulo) =
    // longitud; the spring shortens by steepening, and longitud must stay within ±1.8.
    double unidad = 3*lonMuelle/((N+1)*Math.sqrt(2));
    // longitud respecto a posición equilibrio coord. cartesianas
    double angulo = Math.acos(longitud/(3*lonMuelle));
    double dx = unidad*Math.sqrt(2)*Math.cos(angulo);
    double dy = unidad*Math.sqrt(2)*Math.sin(angulo);
    // The first and last segments are half steps, so the free end lands longitud·escalaX left of
    // x, which from dispositivo is the pixel of xEst.
    double xp = -dx/2;
    double yp = -dy/2;
    g.setColor(Color.black);
    int x2, y2;
    // Both offsets use escalaX.
    x2 = x+(int)(xp*escalaX);
    y2 = y-(int)(-yp*escalaX);
    g.drawLine(x, y, x2, y2);
    int x1=0;
    int y1=0;
    for(int i = 1; i<=N; i++) {
      xp = -dx/2-i*dx;
      yp = -dy*signo(i)/2;
      x1 = x+(int)(xp*escalaX);
      y1 = y-(int)(-yp*escalaX);
      g.drawLine(x1, y1, x2, y2);
      x2=x1; y2=y1;
    } // for
    xp=-(N+1)*dx;
    yp=0;
    x1 = x+(int)(xp*escalaX);
    y1 = y-(int)(-yp*escalaX);
    g.drawLine(x1, y1, x2, y2);
    g.setColor(Color.red);
    // Blue for a negative load, red otherwise.
    if(q<0) g.setColor(Color.blue);
    g.fillOval(x1-cAncho/2, y1-cAncho/2, cAncho, cAncho);
  }
  private int signo(int x) {
    if(x%2 == 0) return 1; else return -1;
  }
  void dispositivo(Graphics g) {
    // Dibuja la masa, muelle, pista
    g.setColor(Color.black);
    // Pixel of x = 1.6; the spring hangs from this block at the height of the red circle drawn at
    // x = 0.
    int x1=orgX+(int) (xFinal*escalaX);
    g.fillRect(x1,wAlto-4*cAlto,wAncho-x1,4*cAlto);
    g.setColor(Color.red);
    // cuerpo masa en pistón
    g.fillOval(orgX-cAncho, wAlto-2*cAlto-cAncho
               ,2*cAncho, 2*cAncho);
    //dibujar muelle
    g.setColor(Color.black);
    dibujaMuelle(g,x1,wAlto-2*cAlto,xFinal-xEst);
  }
  void grafica(Graphics g) {
    g.setColor(Color.black);
    // abcisas
    g.drawLine(orgX,orgY, wAncho, orgY);
    g.drawString("X",wAncho-cAncho,orgY-2);
    for (int i = 0; i <= 3; i++) {
      int x1 = orgX+(int)(i * 0.5 * escalaX);
      g.drawLine(x1, orgY + cAncho, x1, orgY);
      String str = String.valueOf(i * 0.5);
      g.drawString(str,x1-g.getFontMetrics().stringWidth(str)
                   /2,orgY+cAlto);
      if (i == 100) break;
      for (int j = 1; j < 5; j++) {
        x1 = orgX+(int)((i + (double) j / 5) * 0.5 * escalaX);
        g.drawLine(x1, orgY + cAncho/2, x1, orgY);
      }
    }
    // ordenadas
    g.drawLine(orgX,0, orgX,orgY+(int)(0.4*escalaY));
    g.drawString("Ep",orgX+cAncho,cAlto);
    for (int i = -4; i <= 4; i++) {
      int y1 = orgY - (int)(escalaY * i / 10);
      String texto = String.valueOf((double) i / 10);
      g.drawString(texto, orgX - g.getFontMetrics().
                   stringWidth(texto) - cAncho, y1+cAlto/2);
      g.drawLine(orgX - cAncho / 2, y1, orgX + cAncho / 2,y1);
    }
    g.setColor(Color.blue);
    g.drawPolyline(pol.xpoints,pol.ypoints,pol.npoints);
    if(xEst>0) {
      int x1 =  orgX + (int)(xEst * escalaX);
      int y1 = orgY - (int)(funcion(xEst) * escalaY);
      g.setColor(Color.red);
      g.fillOval(x1-2,y1-2, 4,4);
      // Vectores:
      int y2;
      // Dashes run from the higher of the point and the axis down to the spring's height, linking
      // the plotted point to the ball; do-while always draws one dash.
      if(y1<orgY) y2 = y1; else y2 = orgY;
      do { // vertical
        g.drawLine(x1, y2, x1, y2 + cAncho/2);
        y2 += cAncho;
      } while (y2 < wAlto-2*cAlto);
      int x2 = x1;
      do { // horizontal
        g.drawLine(x2, y1, x2 - cAncho/2, y1);
        x2 -= cAncho;
      } while(x2 > orgX);
      String texto = String.valueOf((double)(Math.round(xEst*100))/100);
      g.drawString(texto, x1+2,orgY-2);
    }
    if(xInes>0) {
      g.setColor(Color.blue);
      int x1 =  orgX + (int)(xInes * escalaX);
      int y1 = orgY - (int)(funcion(xInes) * escalaY);
      g.fillOval(x1 - 2, y1 - 2, 4, 4);
      int y2 = y1;
      // The second point's dashes only join it to the x axis, downward or upward.
      if(y2<orgY) {
        do {
          g.drawLine(x1, y2, x1, y2 + cAncho / 2);
          y2 += cAncho;
        } while (y2 < orgY);
      } else {
        do {
          g.drawLine(x1, y2, x1, y2 - cAncho / 2);
          y2 -= cAncho;
        } while (y2 > orgY);
      }
      String texto = String.valueOf((double)(Math.round(xInes*100))/100);
      g.drawString(texto, x1+2,orgY-2);
    }
  }
  /**
   * Sets the scales before drawing; the plot itself appears only through update.
   */
  public void paint(Graphics g) {
    origenEscalas(g);
    dispositivo(g);
  }
  public void update(Graphics g) {
    Dimension d = getSize();
    // gBuffer is tested first, so dim, still null on the first call, is never read; a size change
    // replaces the buffer.
    if((gBuffer == null)||(d.width != dim.width)||
       (d.height != dim.height)) {
      dim = d;
      imag = createImage(d.width, d.height);
      gBuffer = imag.getGraphics();
    }
    gBuffer.setColor(getBackground());
    gBuffer.fillRect(0, 0, d.width, d.height);
    // Dibujar en el buffer
    dispositivo(gBuffer);
    grafica(gBuffer);
    // Copiar de buffer en ventana:
    g.drawImage(imag, 0, 0, null);
  }
}
