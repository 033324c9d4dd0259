public class TriRapideGraphiqueEnConsole {
    // ------------------------------------------------------
    static int[] tc;                    // Copie du tableau à trier
    static Pion[] tp;                   // Le tableau de pions
    static int tECi;                    // Tri En Cours Indice initial (première case du bloc trié)
    static int tECf;                    // Tri En Cours Indice final (dernière case du bloc trié)
    static class Pion {
        int val;                        // La valeur du pion
        double px;                      // px = position en x du pion
        double py;                      // py = position en y du pion
    }
    // ------------------------------------------------------

    static int pivot = -1;              // négatif = n'existe pas encore
    static int iPiv = -1;               // négatif = n'existe pas encore

    static void affichage() {
        EcranGraphique.clear();
        if (iPiv != -1) {
            EcranGraphique.setColor(0, 0, 0);
            EcranGraphique.drawText(20, 30, 3, "Pivot : %d", pivot);
        }
        for (int i = 0; i < tp.length; i++) {
            // The pivot is blue, cells already sorted are green, and the current block is red.
            if (iPiv == i) EcranGraphique.setColor(0, 0, 200);
            else if (i < tECi) EcranGraphique.setColor(0, 200, 0);
            else if (i >= tECi && i <= tECf) EcranGraphique.setColor(200, 0, 0);
            else EcranGraphique.setColor(0, 0, 0);
            EcranGraphique.drawRect((int) Math.round(tp[i].px), (int) Math.round(tp[i].py),
                    39, 39);
            EcranGraphique.drawText((int) Math.round(tp[i].px+10+(tp[i].val>=10?0:5)), (int) Math.round(tp[i].py+25),
                    3, "%d", tp[i].val);
        }
        EcranGraphique.flush();
        EcranGraphique.wait(10);
    }

    // Animation de la permutation de deux pions en demi-cercle
    static void animationPermutation(int indexA, int indexB) {
        // Mémorisation des positions et valeurs initiales
        double xA = tp[indexA].px;
        double yA = tp[indexA].py;
        double xB = tp[indexB].px;
        double yB = tp[indexB].py;
        int valA = tp[indexA].val;
        int valB = tp[indexB].val;
        int nbrePas = 45;
        double centreX = (tp[indexA].px + tp[indexB].px) / 2;
        double centreY = (tp[indexA].py + tp[indexB].py) / 2;
        // This is the radius of the half-circle, half the gap between the two pions. For example,
        // px 10 and 90 give centre 50 and radius 40.
        double rayon = Math.abs(tp[indexA].px - centreX);
        final double HAUTEUR_ARC = 50;
        for (int i = 0; i <= nbrePas; i++) {
            double angle = Math.PI * i / nbrePas;
            // The int casts truncate, so the pions end slightly off their slots.
            tp[indexB].px = (int) (centreX + rayon * Math.cos(angle));
            tp[indexB].py = (int) (centreY + HAUTEUR_ARC * Math.sin(angle));
            tp[indexA].px = (int) (centreX + rayon * Math.cos(Math.PI + angle));
            tp[indexA].py = (int) (centreY + HAUTEUR_ARC * Math.sin(Math.PI + angle));
            affichage();
            EcranGraphique.wait(10);
        }
        // Sans cette correction expérience la perte des données par arrondi au niveau des px, py et val
        tp[indexA].px = xA;
        tp[indexA].py = yA;
        tp[indexA].val = valB;
        tp[indexB].px = xB;
        tp[indexB].py = yB;
        tp[indexB].val = valA;
        affichage();
        EcranGraphique.wait(10);
    }

    static int pivotage(int[] tableau, int debut, int indexDernier, int indexPivotInitial) {
        // Choix de la valeur pivot dans tableau[indexPivotInitial]
        iPiv = indexPivotInitial;
        int valeurPivot = pivot = tableau[indexPivotInitial];
        // Le pivot est placé en dernière position
        animationPermutation(indexPivotInitial, indexDernier); // animation
        // Moves the blue highlight along with the pivot value.
        iPiv = indexDernier;
        tableau[indexPivotInitial] = tableau[indexDernier];
        tableau[indexDernier] = valeurPivot;
        int frontiere = debut;
        for (int j = debut; j < indexDernier; j++) {
            // Invariant: cells debut to frontiere-1 are at most the pivot, and cells frontiere to
            // j-1 are greater. Values equal to the pivot go left.
            if (tableau[j] <= tableau[indexDernier]) {
                // Les pièces rouges
                if (j != frontiere) { // Intelligence préalable O(1)
                    animationPermutation(frontiere, j); // animation
                    int temp = tableau[j];
                    tableau[j] = tableau[frontiere];
                    tableau[frontiere] = temp;
                }
                frontiere++;
            }
        }
        // Le pivot n'est plus dans la couleur pivot, mais plutôt en vert !
        // Ce qui complique la programmation de l'animation !
        if (indexDernier != frontiere) { // Intelligence préalable O(1)
            animationPermutation(frontiere, indexDernier); // animation
            int temp = tableau[indexDernier];
            tableau[indexDernier] = tableau[frontiere];
            tableau[frontiere] = temp;
        }
        // Resetting iPiv stops affichage from drawing the pivot label.
        iPiv = -1;
        // The returned index is the final, sorted place of the pivot.
        return frontiere;
    }

    /**
     * Parameters shadow the static fields of the same name, so the display fields are set through
     * the class name. The range must hold at least one element; an empty array reaches pivotage
     * with indexDernier of -1.
     */
    static void triRapide(int[] tableau, int tECi, int tECf) {
        // Partie réservée à l'affichage
        TriRapideGraphiqueEnConsole.tECi = tECi;
        TriRapideGraphiqueEnConsole.tECf = tECf;
        // A two-element range is sorted with at most one swap, without going through pivotage.
        if (tECf == tECi + 1) {
            if (tableau[tECf] < tableau[tECi]) { // O(1)
                /**
                 * La grande majorité des algorithmes de tri ont une sous partie pour deux éléments vite faite.
                 */
                animationPermutation(tECi, tECf); // animation
                int temp = tableau[tECi];
                tableau[tECi] = tableau[tECf];
                tableau[tECf] = temp;
            }
        } else {
            // The first cell of the range is always the pivot.
            int indexPivot = pivotage(tableau, tECi, tECf, tECi);
            // Recursion only happens on sub-ranges of at least two elements, so pivotage never
            // gets an empty range.
            if (indexPivot > tECi + 1) triRapide(tableau, tECi, indexPivot - 1);
            if (indexPivot < tECf - 1) triRapide(tableau, indexPivot + 1, tECf);
        }
        // Partie réservée à l'affichage
        TriRapideGraphiqueEnConsole.tECi = tECf + 1;
    }

    static void triRapide(int[] tableau) {
        triRapide(tableau, 0, tableau.length - 1);
    }

    public static void main( String[] args ) {
        int[] tableau = Bibliotheque.initRand(19, 99);

        // Préparation à l'animation du tri
        tc = Bibliotheque.clone(tableau);
        tp = new Pion[tableau.length];
        for (int i = 0; i < tableau.length; i++) {
            tp[i] = new Pion();
            tp[i].val = tableau[i];
            // The step is 40 px for 39 px boxes, which leaves a 1 px gap.
            tp[i].px = 10 + i * 40d;
            tp[i].py = 60;
        }
        EcranGraphique.init(50, 50, 840, 280, 800, 200, "Tri rapide");
        EcranGraphique.setClearColor(255, 255, 255);
        affichage();

        // Affichage avant tri
        Bibliotheque.affichageTableau(tableau);

        // Tri
        triRapide(tableau);
        affichage(); // Affichage du dernier pas

        // Affichage après tri
        Bibliotheque.affichageTableau(tableau);
    }
}
