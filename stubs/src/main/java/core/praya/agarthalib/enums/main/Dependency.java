// Stand-in for the AgarthaLib library (core.praya.agarthalib): dependency kinds, hard first.
package core.praya.agarthalib.enums.main;

public enum Dependency {

	HARD_DEPENDENCY, SOFT_DEPENDENCY
}
