// Stand-in for the EcranGraphique drawing library, which no registry serves: a small working
// replacement on the JDK's Swing/AWT, with only the static members that the program calls.
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class EcranGraphique {
    private static BufferedImage dessin;    // Ce qui est dessiné depuis le dernier clear()
    private static BufferedImage affiche;   // Ce que la fenêtre montre, copié par flush()
    private static Graphics2D crayon;
    private static Color couleurFond = Color.BLACK;
    private static JPanel panneau;

    // Ouvre la fenêtre titre en x, y, de largeur × hauteur, avec une zone de dessin
    static void init(int x, int y, int largeur, int hauteur, int largeurDessin, int hauteurDessin,
            String titre) {
        dessin = new BufferedImage(largeurDessin, hauteurDessin, BufferedImage.TYPE_INT_RGB);
        affiche = new BufferedImage(largeurDessin, hauteurDessin, BufferedImage.TYPE_INT_RGB);
        crayon = dessin.createGraphics();
        try {
            SwingUtilities.invokeAndWait(() -> {
                panneau = new JPanel() {
                    @Override
                    protected void paintComponent(Graphics g) {
                        super.paintComponent(g);
                        synchronized (affiche) {
                            g.drawImage(affiche, 0, 0, null);
                        }
                    }
                };
                panneau.setPreferredSize(new Dimension(largeurDessin, hauteurDessin));
                JFrame fenetre = new JFrame(titre);
                fenetre.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                fenetre.add(panneau);
                fenetre.setBounds(x, y, largeur, hauteur);
                fenetre.setVisible(true);
            });
        } catch (Exception e) {
            throw new IllegalStateException("La fenêtre ne s'ouvre pas", e);
        }
    }

    static void setClearColor(int r, int g, int b) {
        couleurFond = new Color(r, g, b);
    }

    static void clear() {
        Color couleur = crayon.getColor();
        crayon.setColor(couleurFond);
        crayon.fillRect(0, 0, dessin.getWidth(), dessin.getHeight());
        crayon.setColor(couleur);
    }

    static void setColor(int r, int g, int b) {
        crayon.setColor(new Color(r, g, b));
    }

    static void drawRect(int x, int y, int largeur, int hauteur) {
        crayon.drawRect(x, y, largeur, hauteur);
    }

    // La ligne de base du texte est en x, y ; la police 3, la seule utilisée, fait 18 px
    static void drawText(int x, int y, int police, String format, Object... args) {
        crayon.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 6 * police));
        crayon.drawString(String.format(format, args), x, y);
    }

    // Montre d'un coup tout ce qui a été dessiné depuis le dernier clear()
    static void flush() {
        synchronized (affiche) {
            Graphics g = affiche.getGraphics();
            g.drawImage(dessin, 0, 0, null);
            g.dispose();
        }
        panneau.repaint();
    }

    static void wait(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
