import java.util.Arrays;

public class Bibliotheque {
    // Un tableau de n valeurs tirées au hasard entre 0 et max compris
    static int[] initRand(int n, int max) {
        int[] tableau = new int[n];
        for (int i = 0; i < n; i++) {
            tableau[i] = (int) (Math.random() * (max + 1));
        }
        return tableau;
    }

    // Une copie indépendante du tableau
    static int[] clone(int[] tableau) {
        return tableau.clone();
    }

    // Les valeurs du tableau, dans l'ordre, sur une ligne de la console
    static void affichageTableau(int[] tableau) {
        System.out.println(Arrays.toString(tableau));
    }
}
