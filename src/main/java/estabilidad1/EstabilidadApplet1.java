/*
 * Builds the applet's interface: a drawing canvas fills the center, and a bottom bar holds a
 * read-only load field, a scrollbar that writes that field, and a Calcular button. Moving the
 * scrollbar only rewrites the field text. Pressing the button parses that text and hands the load
 * to the canvas, which recomputes and redraws.
 */
package estabilidad1;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class EstabilidadApplet1 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Label label1 = new Label();
  TextField textCarga = new TextField();
  Button btnCalcular = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  Panel bevelPanel4 = new Panel();
  BorderLayout borderLayout1 = new BorderLayout();
  MiCanvas canvas;
  Scrollbar sbConstante = new Scrollbar();
  BorderLayout borderLayout3 = new BorderLayout();

  //Component initialization
  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception  {

    // WIDTH and HEIGHT must be integer applet parameters; otherwise parseInt throws, init only
    // prints the stack trace, and no component after this point is added.
    int ancho = Integer.parseInt(getParameter("WIDTH"));
    int alto = Integer.parseInt(getParameter("HEIGHT"));
    this.setSize(new Dimension(ancho,alto)); 

    canvas = new MiCanvas();
    bevelPanel1.setLayout(borderLayout1);
    bevelPanel2.setLayout(flowLayout2);
    bevelPanel1.setBackground(Color.lightGray);
    bevelPanel3.setBackground(Color.gray);
    bevelPanel3.setLayout(flowLayout1);
    label1.setText("Carga");
    textCarga.addFocusListener(new ValidaDouble());
    // Matches both the canvas's own starting load and the scrollbar's starting value of 18, which
    // the handler maps to -0.2 + 18*0.5/90 = -0.1.
    textCarga.setText("-0.1");
    textCarga.setColumns(5);
    // Not editable, so after setup the scrollbar handler is the only shown code that changes this
    // text.
    textCarga.setEditable(false);
    btnCalcular.setLabel("Calcular");
    btnCalcular.addActionListener(new EstabilidadApplet_btnCalcular_actionAdapter(this));
    flowLayout1.setVgap(1);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    bevelPanel4.setLayout(borderLayout3);
    sbConstante.setValue(18);
    sbConstante.setOrientation(Scrollbar.HORIZONTAL);
    sbConstante.addAdjustmentListener(new ConstanteAdjustmentListener());
    this.setLayout(borderLayout2);
    this.add(bevelPanel1,  BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel2, BorderLayout.WEST);
    bevelPanel2.add(label1, null);
    bevelPanel2.add(textCarga, null);
    bevelPanel1.add(bevelPanel4,  BorderLayout.CENTER);
    bevelPanel4.add(sbConstante, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel3, BorderLayout.EAST);
    bevelPanel3.add(btnCalcular, null);
  }
  /**
   * Forwards each scrollbar adjustment to sbConstante_adjustmentValueChanged, so the field follows
   * the scrollbar.
   */
  class ConstanteAdjustmentListener implements AdjustmentListener {
    public void adjustmentValueChanged(AdjustmentEvent e) {
      sbConstante_adjustmentValueChanged(e);
    }
  }
  void btnCalcular_actionPerformed(ActionEvent e) {
    // Reads the rounded text rather than the scrollbar, so the canvas gets the three-decimal value
    // shown; until the first press the canvas has no curve points.
    double carga = Double.valueOf(textCarga.getText()).doubleValue();
    canvas.setNuevo(carga);
  }
  public String getAppletInfo() {
    return "(C) Autor Ejemplo. Universidad de Ejemplo (Ejemplo)";
  }
  void sbConstante_adjustmentValueChanged(AdjustmentEvent e) {
  	// Linear map of 0.5 over 90 steps; with AWT's default 0 to 90 value range, loads run from -0.2
  	// to 0.3. Values 0 to 9 give -0.15 or less, below -4/27, and value 10 gives -0.14444, shown as
  	// -0.144.
  	double valor = -0.2+sbConstante.getValue()* 0.5 / 90;
	textCarga.setText(String.valueOf((double)(Math.round(valor * 1000)) / 1000));
  }
}
