// Stand-in for androidx WindowInsetsCompat.BuilderImpl29.
package compat;

public class InsetsBuilderApi29 extends InsetsBuilderBase {}
