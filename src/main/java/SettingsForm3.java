/*
 * Keeps a title and two integer settings in public static fields, restores them from a record
 * store when the class is initialized, and lets the user edit them in a form. The static
 * initializer fills the constant table, then the labels, then the defaults, and only then calls
 * loadSettings, so stored values override the defaults. showForm builds a fresh form and registers
 * the singleton as its listener; commandAction copies the edited values back, persists them on
 * save, and returns the display to the game canvas.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class SettingsForm3 implements javax.microedition.lcdui.CommandListener
{
  private Form settingsForm;
  
  private TextField nameField;
  private TextField pageCountField;
  private TextField pageIndexField;
  
  private Command saveCommand;
  private Command cancelCommand;
  
  /**
   * Lazily created by getInstance and reused, so the form's listener is always this one object.
   */
  private static SettingsForm3 instance;
  
  public static String title;
  public static int pageCount;
  
  private static String[] labels;
  
  public static int pageIndex;
  
  private static int[] constants;
  
  public SettingsForm3()
  {
  }
  
  /**
   * Reference identity is enough here because commandAction compares against the exact Command
   * objects that showForm created.
   */
  private static boolean isSame(Object o1, Object o2) {
    return o1 == o2;
  }
  
  static {
    // Order matters: initStrings sizes and indexes labels through constants, so the constant table
    // must exist first.
    initConstants();
    initStrings();
    
    title = labels[constants[0]];
    pageCount = constants[1];
    pageIndex = constants[2];
    
    loadSettings();
  }
  
  private static void initStrings() {
    // The array length comes from constants[12], and every slot written below is indexed through
    // the same table.
    labels = new String[constants[12]];
    
    labels[constants[0]] = StringCipher.toText(new byte[0]);
    labels[constants[3]] = StringCipher.toText(new byte[] {});
    labels[constants[4]] = StringCipher.toText(new byte[] {});
    labels[constants[6]] = StringCipher.toText(new byte[] {});
    labels[constants[8]] = StringCipher.toText(new byte[] {});
    labels[constants[7]] = StringCipher.toText(new byte[] {});
    labels[constants[9]] = StringCipher.toText(new byte[] {});
    labels[constants[10]] = StringCipher.toText(new byte[] {});
    labels[constants[11]] = StringCipher.toText(new byte[] {});
  }
  

  private static void saveSettings()
  {
    try
    {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(baos);
      
      // The write order (UTF string, then two ints) must match the read order in loadSettings, or
      // a reload would misread the record.
      dos.writeUTF(title);
      dos.writeInt(pageCount);
      dos.writeInt(pageIndex);
      
      dos.flush();
      baos.flush();
      
      RecordStoreUtil.saveRecordSilently(labels[constants[10]], baos.toByteArray());
    }
    catch (Exception e) {
      return;
    }
    StringCipher.toText(new byte[0]).length();
    if ((0xce ^ 0x81 ^ (0x11 ^ 0x5b)) == 0) {
      return;
    }
  }
  

  private static void initConstants()
  {
    // The char literal '\r' is widened to its code, 13, which gives the table's length.
    constants = new int['\r'];
    constants[0] = (0x2d ^ 0x25) & ~(0x5d ^ 0x55);
    constants[1] = 0x9a ^ 0x8c;
    constants[2] = 0x65 ^ 0x78;
    
    constants[3] = StringCipher.toText(new byte[] {}).length();
    constants[4] = 2;
    constants[5] = StringCipher.toText(new byte[] {}).length() ^ (0x22 ^ 0x35);
    constants[6] = StringCipher.toText(new byte[] {}).length();
    constants[7] = 7 ^ 2;
    constants[8] = 0xc0 ^ 0xc4;
    constants[9] = 0x26 ^ 0x20;
    constants[10] = 0xaa ^ 0x8f ^ (0xb9 ^ 0x9b);
    constants[11] = 81 + 113 - 80 + 43 ^ 53 + 100 - 4 + 0;
    constants[12] = 0x30 ^ 0x39;
  }
  

  public void commandAction(Command c, Displayable d)
  {
    // Any command other than save, including cancel, skips the copy and the write and only
    // switches the screen back.
    if (isSame(c, saveCommand)) {
      title = nameField.getString();
      pageCount = Integer.parseInt(pageCountField.getString());
      pageIndex = Integer.parseInt(pageIndexField.getString());
      
      saveSettings();
    }
    
    Display.getDisplay(DataPackMidlet.midlet).setCurrent(GameCanvas.instance);
  }
  
  public static SettingsForm3 getInstance()
  {
    // There is no locking, so this is meant to be called from the UI thread.
    if (isNull(instance)) {
      instance = new SettingsForm3();
    }
    return instance;
  }
  
  public void showForm() {
    // The form and its fields are rebuilt on each call, so they always show the current static
    // values rather than earlier unsaved edits.
    settingsForm = new Form(labels[constants[3]]);
    
    nameField = new TextField(labels[constants[4]], title, constants[5], constants[0]);
    // Both numeric fields share one size limit and one constraint constant.
    pageCountField = new TextField(labels[constants[6]], String.valueOf(pageCount), constants[7], constants[4]);
    pageIndexField = new TextField(labels[constants[8]], String.valueOf(pageIndex), constants[7], constants[4]);
    
    saveCommand = new Command(labels[constants[7]], constants[8], constants[0]);
    cancelCommand = new Command(labels[constants[9]], constants[8], constants[3]);
    
    settingsForm.append(nameField);
    StringCipher.toText(new byte[0]).length();
    settingsForm.append(pageCountField);
    StringCipher.toText(new byte[0]).length();
    settingsForm.append(pageIndexField);
    StringCipher.toText(new byte[0]).length();
    
    settingsForm.addCommand(saveCommand);
    settingsForm.addCommand(cancelCommand);
    
    settingsForm.setCommandListener(this);
    
    Display.getDisplay(DataPackMidlet.midlet).setCurrent(settingsForm);
  }
  

  private static boolean isNull(Object o1)
  {
    return o1 == null;
  }
  

  private static void loadSettings()
  {
    try
    {
      ByteArrayInputStream bais = new ByteArrayInputStream(RecordStoreUtil.loadRecord(labels[constants[11]]));
      DataInputStream dis = new DataInputStream(bais);
      
      title = dis.readUTF();
      pageCount = dis.readInt();
      pageIndex = dis.readInt();
      
      dis.close();
      bais.close();
    }
    catch (Exception e) {
      return;
    }
    StringCipher.toText(new byte[0]).length();
    if (StringCipher.toText(new byte[] {}).length() >= StringCipher.toText(new byte[] {}).length()) {
      return;
    }
  }
  

  private static boolean isLess(int i, int j)
  {
    return (i ^ 0x0) < (j ^ 0x0);
  }
}
