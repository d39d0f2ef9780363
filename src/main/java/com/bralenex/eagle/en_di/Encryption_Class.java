package com.bralenex.eagle.en_di;

import java.util.Arrays;

public class Encryption_Class {


public String diencryption_F(String en)
{

  char[] d=en.toCharArray();
  String[]ww= new String[d.length/3];
  int x=0;
  int temp=0;
  for(int i=0;i<d.length;i=i+3)
  {
   ww[x]="";

   for( temp=i;temp<i+3;temp++)
   {
    ww[x]=ww[x]+d[temp];
   }
   x++;
  }
  en=chack(ww);

return en;}



  public String  chack(String[]s )
  {
    EagleEN e = new EagleEN();
    boolean chack=true;
    String temp="";

for(int i=0;i<s.length;i++)
{
chack=true;
    for(int z=0  ;z<113 ; z++)
    {
     for(int c=1 ;c<3 ;c++ )
     {
      if (s[i].equals(e.ID[c][z]))
      {
        temp= temp+e.ID[0][z];
       chack=false;
      }
     }

   }
  if(chack==true){
   temp= temp+s[i].toCharArray()[0];
  }

}

    return temp;
  }

public String encryption_F(String coder)
{

    String finall="";
    char[] mm=coder.toCharArray();
    int sel =0;

if (mm.length%2==0)
    {

     sel = 1;

    }

    else
    {

      sel = 2;}

    EagleEN s= new EagleEN();
    boolean temp=true;
   while(mm.length>0 )  {

       for(int x=0;x<113; x++) {
           if (s.ID[0][x].toCharArray()[0] == mm[0]) {

           finall=finall+s.ID[sel][x];
            temp=false;
         }
       }
    if(temp==true)
    {
      try
      {
      finall=finall+mm[0]+mm[0]+mm[0];}
      catch (Exception e)
      {

          break;
      }
     }

     temp=true;
     try
     {
     mm=     Arrays.copyOfRange(mm, 1, mm.length);
     }
     catch (Exception e)
     {break;}


     if(sel==2) {
       sel=1;}
     else{sel=2;}




   }


     return  finall;
 }

 private String conv(String text, String prefix)
 {
   return prefix + text.length();
 }

 private String chackForEncryWord(char c)
 {
   return null;
 }

}
