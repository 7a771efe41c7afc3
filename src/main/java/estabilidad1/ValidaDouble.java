/*
 * Checks that a text field holds a number, using a string that focusGained saves and focusLost
 * reads back.
 */
package estabilidad1;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On focus loss, puts back the text that the field held when it gained focus if the new text is
 * not a number.
 */
class ValidaDouble extends FocusAdapter {
  String anterior;

  public void focusGained(FocusEvent e) {
    anterior = ((TextField) e.getSource()).getText();
  }
  public void focusLost(FocusEvent e) {
    TextField campo = (TextField) e.getSource();
    try {
      // Also accepts forms such as NaN, Infinity, 1e3 or a trailing d, and trims surrounding
      // whitespace.
      Double.valueOf(campo.getText());
    }
    catch(NumberFormatException ex) {
      campo.setText(anterior);
    }
  }
}
