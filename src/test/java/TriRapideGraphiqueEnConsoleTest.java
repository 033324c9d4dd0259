/*
 * Tests the quicksort program in two ways: by capturing standard output while main runs, and by
 * calling triRapide directly on small arrays. The second test first fills the shared static array
 * tp with one Pion per value and opens the drawing window. It then checks that the pawns agree
 * with the sorted array.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class TriRapideGraphiqueEnConsoleTest {

    static int[] valeurs(String ligne) {
        // Strips the brackets and splits on ", " to read back an Arrays.toString line, so "[3, 1]"
        // gives {3, 1}.
        return Arrays.stream(ligne.replaceAll("[\\[\\]]", "").split(", "))
                .mapToInt(Integer::parseInt).toArray();
    }

    @Test
    void mainAfficheLeTableauAvantEtApresLeTri() {
        PrintStream sortie = System.out;
        ByteArrayOutputStream capture = new ByteArrayOutputStream();
        System.setOut(new PrintStream(capture, true));
        try {
            TriRapideGraphiqueEnConsole.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later output on the console even if main
            // throws.
            System.setOut(sortie);
        }
        // \R matches any line break, so both \n and \r\n endings split correctly.
        String[] lignes = capture.toString().trim().split("\\R");
        assertEquals(2, lignes.length);
        int[] avant = valeurs(lignes[0]);
        int[] apres = valeurs(lignes[1]);
        assertEquals(19, avant.length);
        assertTrue(Arrays.stream(avant).allMatch(v -> v >= 0 && v <= 99));
        // Sorting the first line's values must give exactly the second line, duplicates included.
        Arrays.sort(avant);
        assertArrayEquals(avant, apres);
    }

    @Test
    void triRapideTrieEtLaisseChaquePionASaPlace() {
        EcranGraphique.init(50, 50, 840, 280, 800, 200, "Tri rapide");
        EcranGraphique.setClearColor(255, 255, 255);
        // Covers duplicates, reversed order, both orders of two values and a single value.
        int[][] cas = { {3, 1, 3, 2, 3}, {4, 3, 2, 1}, {2, 1}, {1, 2}, {7} };
        for (int[] tableau : cas) {
            TriRapideGraphiqueEnConsole.tp = new TriRapideGraphiqueEnConsole.Pion[tableau.length];
            for (int i = 0; i < tableau.length; i++) {
                TriRapideGraphiqueEnConsole.Pion pion = new TriRapideGraphiqueEnConsole.Pion();
                pion.val = tableau[i];
                pion.px = 10 + i * 40d;
                pion.py = 60;
                TriRapideGraphiqueEnConsole.tp[i] = pion;
            }
            int[] attendu = tableau.clone();
            Arrays.sort(attendu);
            TriRapideGraphiqueEnConsole.triRapide(tableau);
            assertArrayEquals(attendu, tableau);
            // Each pawn must hold its index's value and be back at x = 10 + 40i, y = 60, so index
            // 2 ends at x = 90.
            for (int i = 0; i < tableau.length; i++) {
                TriRapideGraphiqueEnConsole.Pion pion = TriRapideGraphiqueEnConsole.tp[i];
                assertEquals(tableau[i], pion.val);
                assertEquals(10 + i * 40d, pion.px);
                assertEquals(60, pion.py);
            }
        }
    }
}
