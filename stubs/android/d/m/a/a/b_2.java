// Stand-in for the sliding root menu library's drag state listener (obfuscated d.m.a.a.b).
package d.m.a.a;

public interface b_2 {
    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
