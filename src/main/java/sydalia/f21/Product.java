package sydalia.f21;

/**
 * A catalog item of the vendor's.
 */
public class Product
{
	public String	category, name, price, description;

/**
 * All four are kept as text; nothing here checks the price.
 */
public Product( String category, String name, String price, String description )
	{
	this.category = category;
	this.name = name;
	this.price = price;
	this.description = description;
	}

} //class
