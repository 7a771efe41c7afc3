/*
 * Tests the applet by calling its listeners directly rather than through real input. The cases
 * cover init with and without a WIDTH parameter, the scrollbar's mapping to a load value, the
 * Calcular button passing the load to the canvas, and the number check on the load field. Each
 * test builds a fresh applet through inicia, because init sets up the fields and listeners these
 * tests reach.
 */
package estabilidad1;

import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;
import org.junit.Test;

public class EstabilidadApplet1Test {

  // Starts the applet as its host does: the stub hands in the parameters, then init.
  static EstabilidadApplet1 inicia(final String ancho, final String alto) {
    EstabilidadApplet1 applet = new EstabilidadApplet1();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String nombre) {
        // Any other parameter name yields null, and so does a null ancho, which the first test
        // uses to run init without WIDTH.
        return "WIDTH".equals(nombre) ? ancho : "HEIGHT".equals(nombre) ? alto : null;
      }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int w, int h) { }
    });
    applet.init();
    return applet;
  }

  @Test
  public void initConstruyeElPanelSoloConWidthYHeight() {
    EstabilidadApplet1 applet = inicia("500", "300");
    assertEquals(2, applet.getComponentCount());
    assertEquals("-0.1", applet.textCarga.getText());
    // Without WIDTH, init adds no components.
    assertEquals(0, inicia(null, "300").getComponentCount());
  }

  @Test
  public void scrollbarFijaLaCargaConTresDecimales() {
    EstabilidadApplet1 applet = inicia("500", "300");
    int[] valores = {0, 18, 90, 1};
    // The pairs fit carga = -0.2 + valor/180, shown to three decimals: 1 gives -0.19444, which
    // prints as -0.194.
    String[] cargas = {"-0.2", "-0.1", "0.3", "-0.194"};
    for (int i = 0; i < valores.length; i++) {
      applet.sbConstante.setValue(valores[i]);
      AdjustmentEvent e = new AdjustmentEvent(applet.sbConstante,
          AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, valores[i]);
      // setValue by itself fires no AdjustmentEvent, so the event is handed to each registered
      // listener by hand.
      for (AdjustmentListener l : applet.sbConstante.getAdjustmentListeners()) {
        l.adjustmentValueChanged(e);
      }
      assertEquals(cargas[i], applet.textCarga.getText());
    }
  }

  @Test
  public void calcularPasaLaCargaAlCanvas() {
    EstabilidadApplet1 applet = inicia("500", "300");
    applet.textCarga.setText("0");
    for (ActionListener l : applet.btnCalcular.getActionListeners()) {
      l.actionPerformed(new ActionEvent(applet.btnCalcular, ActionEvent.ACTION_PERFORMED, "Calcular"));
    }
    // At load 0, x^3 - x^2 = 0 leaves the nonzero equilibrium at exactly 1.
    assertEquals(0, applet.canvas.q, 0);
    assertEquals(1, applet.canvas.xEst, 1e-9);
  }

  @Test
  public void validaDoubleRestauraElTextoQueNoEsNumero() {
    EstabilidadApplet1 applet = inicia("500", "300");
    FocusListener[] ls = applet.textCarga.getFocusListeners();
    FocusEvent gana = new FocusEvent(applet.textCarga, FocusEvent.FOCUS_GAINED);
    FocusEvent pierde = new FocusEvent(applet.textCarga, FocusEvent.FOCUS_LOST);
    // The same event reaches every focus listener, ValidaDouble among them, which saves -0.1 here.
    for (FocusListener l : ls) l.focusGained(gana);
    applet.textCarga.setText("abc");
    for (FocusListener l : ls) l.focusLost(pierde);
    assertEquals("-0.1", applet.textCarga.getText());
    for (FocusListener l : ls) l.focusGained(gana);
    applet.textCarga.setText("0.25");
    for (FocusListener l : ls) l.focusLost(pierde);
    assertEquals("0.25", applet.textCarga.getText());
  }
}
