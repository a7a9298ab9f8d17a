// Stand-in for androidx WindowInsetsCompat.BuilderImpl30.
package compat;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {}
