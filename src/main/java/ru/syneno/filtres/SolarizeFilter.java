package ru.syneno.filtres;

/** SolarizeFilter folds intensities around the mid level */
public class SolarizeFilter extends TransferFilter
{
	@Override
	protected float transferFunction(float x)
	{
		// 0 and 1 map to 1, 0.5 to 0; 0.25 and 0.75 both give 0.5.
		return x > 0.5 ? (x - 0.5f) * 2 : (0.5f - x) * 2;
	}

	@Override
	public String toString()
	{
		return "Colors/Solarize";
	}
}
