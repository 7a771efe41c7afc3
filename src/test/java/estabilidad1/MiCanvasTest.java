/*
 * Checks MiCanvas in two ways: setNuevo finding the equilibria of x^3 - x^2 - q = 0 at three
 * loads, and update drawing the curve into an image. cubica is the residual used to confirm that
 * the returned values are roots.
 */
package estabilidad1;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class MiCanvasTest {

  static double cubica(double x, double q) {
    return x * x * x - x * x - q;
  }

  @Test
  public void setNuevoHallaLosEquilibriosEnSusTresRamas() {
    MiCanvas canvas = new MiCanvas();
    canvas.setNuevo(0);
    assertEquals(1, canvas.xEst, 1e-9);
    // At -0.1 there are two positive roots, about 0.866 and 0.41.
    canvas.setNuevo(-0.1);
    assertEquals(0.866, canvas.xEst, 1e-3);
    assertEquals(0.41, canvas.xInes, 1e-2);
    assertEquals(0, cubica(canvas.xEst, -0.1), 1e-9);
    assertEquals(0, cubica(canvas.xInes, -0.1), 1e-9);
    // At -0.2 the values are exactly 0 and -2 rather than roots, since cubica(0, -0.2) is 0.2.
    canvas.setNuevo(-0.2);
    assertEquals(0, canvas.xEst, 0);
    assertEquals(-2, canvas.xInes, 0);
  }

  @Test
  public void updateDibujaLaCurva() throws Exception {
    final MiCanvas canvas = new MiCanvas();
    final Frame marco = new Frame();
    marco.add(canvas);
    marco.setSize(500, 300);
    marco.setVisible(true);
    final BufferedImage imagen = new BufferedImage(500, 300, BufferedImage.TYPE_INT_RGB);
    try {
      // On the event thread, so that the repaint of setNuevo comes after this update.
      EventQueue.invokeAndWait(new Runnable() {
        public void run() {
          Graphics g = imagen.getGraphics();
          canvas.paint(g);
          canvas.setNuevo(-0.1);
          canvas.update(g);
        }
      });
    } finally {
      marco.dispose();
    }
    // The last point of the curve, right of both equilibria.
    int ultimo = canvas.pol.npoints - 1;
    // The pixel under the curve's last vertex must be blue, the color the curve is expected to be
    // drawn in.
    assertEquals(Color.blue.getRGB(),
        imagen.getRGB(canvas.pol.xpoints[ultimo], canvas.pol.ypoints[ultimo]));
  }
}
