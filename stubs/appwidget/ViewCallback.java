// Stand-in for an appcompat widget callback interface.
package appwidget;

public interface ViewCallback {}
