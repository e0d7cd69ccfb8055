/*
 * Declares the callbacks a chat front end implements, covering message, image and private-message
 * output, the user list, nick, status, topic and errors, connection state, input clearing, and
 * window, sound and URL actions. addMessage and clearInput each come in two overloads that
 * implementers must both supply.
 */
package de.lanrito.frn.client;

public interface ChatListener {
  public void clearMessages();
  public void addMessage(String message);
  public void addImage(String message);
  public void setStatus(String message);
  public void addUser(String message);
  public void refresh();
  public void disconnect();
  public void connect();
  public void removeUser(String nick);
  public void showError(String message);
  public void clearInput(String what);
  public void clearInput();
  public void setTopic(String topic);
  public void addPrivateMessage(String message, String nick);
  public void addMessage(String message, String nick);
  public void hideWindow();
  public void setNick(String nick);
  public void sendMessage();
  public void openUrl(String arg);
  public void playSound(String arg);
  public void close();
}
