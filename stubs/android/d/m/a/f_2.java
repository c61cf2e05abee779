// Stand-in for the sliding root menu library (obfuscated d.m.a), which no registry serves under these
// names: f_2 is the menu handle that the screen keeps; a() closes the menu.
package d.m.a;

public interface f_2 {
    void a();
}
